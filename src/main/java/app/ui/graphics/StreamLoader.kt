package app.ui.graphics

import androidx.media3.common.C
import androidx.media3.extractor.SeekMap
/**
 * A progressive stream being prepared (media3's ProgressiveMediaPeriod): what is known of its
 * length, its seek map and duration, and whether preparation is done. MultiTaskRunnable kind 0
 * applies the seek map that the extractor found.
 */
class StreamLoader(val listener: Listener) {
    /** The stream's ICY metadata headers, when the server sent any; such a stream cannot seek. */
    var metadata: Any? = null

    /** Whether the length of the stream is known. */
    var hasLength = false

    var seekMap: SeekMap? = null
    var durationUs: Long = C.TIME_UNSET

    /** A stream of unknown length and duration (a live stream). */
    var unbounded = false

    /** C.DATA_TYPE_MEDIA (1), or C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE (7) for an unbounded stream. */
    var dataType = C.DATA_TYPE_MEDIA

    var prepared = false
        private set

    /** Ends preparation once the seek map is known, and tells the listener. */
    fun finishPrepare() {
        if (prepared || seekMap == null) return
        prepared = true
        listener.onPrepared(this)
    }

    interface Listener {
        /** The duration, seekability or liveness of a prepared stream changed. */
        fun onInfoRefreshed(durationUs: Long, seekable: Boolean, unbounded: Boolean)

        fun onPrepared(loader: StreamLoader)
    }
}
