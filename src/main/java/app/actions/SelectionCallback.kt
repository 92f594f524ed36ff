package app.actions

import android.util.Log

/** Told which media source was chosen ([kind] 8: the media chooser's source tabs). */
class SelectionCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        Log.d("SelectionCallback", "source chosen: $option")
    }
}
