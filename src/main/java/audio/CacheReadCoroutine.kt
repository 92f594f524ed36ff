@file:OptIn(androidx.media3.common.util.UnstableApi::class)

package audio

/** media3's AudioCapabilities under an invented name. */
typealias CacheReadCoroutine = androidx.media3.exoplayer.audio.AudioCapabilities
