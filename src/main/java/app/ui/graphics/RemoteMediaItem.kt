package app.ui.graphics

import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource

/** A listener to the events of a media source (media3's MediaSourceEventListener). */
typealias RemoteMediaItem = MediaSourceEventListener

/**
 * The step that the dispatcher runs for each listener when the format of the media the source
 * outputs has changed (EventDispatcher.downstreamFormatChanged): tells this listener.
 */
fun RemoteMediaItem.dispatch(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData?) =
    onDownstreamFormatChanged(windowIndex, mediaPeriodId, checkNotNull(mediaLoadData))
