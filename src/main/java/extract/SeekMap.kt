@file:OptIn(androidx.media3.common.util.UnstableApi::class)

package extract

typealias SeekMap = androidx.media3.extractor.SeekMap
