package render

import media.Failure

/** A video frame processing pipeline; [listener] hears when it fails. */
class Pipeline(val listener: Listener) {
    fun interface Listener {
        fun onFailure(failure: Failure)
    }
}
