package app.ui.graphics

import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.MediaSource

/**
 * The event dispatcher of a media source (media3's MediaSourceEventListener.EventDispatcher): it
 * reports events about one window and, within it, one media period.
 */
typealias MediaSelection = MediaSourceEventListener.EventDispatcher

/** The index of the window that the dispatcher's events are about. */
val MediaSelection.index: Int
    get() = windowIndex

/** The media period that the dispatcher's events are about, if any. */
val MediaSelection.id: MediaSource.MediaPeriodId?
    get() = mediaPeriodId
