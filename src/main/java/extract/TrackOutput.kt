@file:OptIn(androidx.media3.common.util.UnstableApi::class)

package extract

typealias TrackOutput = androidx.media3.extractor.TrackOutput
