package render

import media.Failure

/** A video frame processor; [listener] hears its errors. */
class Processor(val listener: Listener) {
    fun interface Listener {
        fun onError(error: Failure)
    }
}
