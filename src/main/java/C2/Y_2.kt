package C2

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.ExtractorsFactory

/**
 * The progressive media source's extractor factory: each load gets an adapter over the extractors
 * of [extractorsFactory] ([kind] 0 names this factory among the merged ones).
 */
@OptIn(UnstableApi::class)
class Y_2(private val extractorsFactory: ExtractorsFactory, private val kind: Int) : ProgressiveMediaExtractor.Factory {
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
        BundledExtractorsAdapter(extractorsFactory)
}
