package app.watermark

import resource.FileLoadListener

/**
 * Neither onSuccess nor onError is ever called, for any type value.
 */
class NoOpStageCallback(val type: Int) : FileLoadListener {
    override fun load(path: String, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) {
        // Both variants ignore the request.
        when (type) {
            0 -> {
                return
            }

            else -> return
        }
    }
}
