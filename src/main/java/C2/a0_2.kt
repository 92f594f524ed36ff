package C2

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/**
 * A progressive media source (a single media file) for [mediaItem], read through
 * [dataSourceFactory] with [extractorFactory]; [continueLoadingCheckIntervalBytes] is how much is
 * loaded between checks whether to go on loading.
 */
@OptIn(UnstableApi::class)
fun a0_2(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    extractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int,
): ProgressiveMediaSource =
    ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
        .setDrmSessionManagerProvider { drmSessionManager }
        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
        .createMediaSource(mediaItem)
