@file:OptIn(androidx.media3.common.util.UnstableApi::class)

package extract

typealias ExtractorOutput = androidx.media3.extractor.ExtractorOutput
