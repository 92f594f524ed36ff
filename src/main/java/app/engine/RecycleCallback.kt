package app.engine

import android.os.Handler
import android.os.Message

/**
 * Handles the recycle messages posted to the main thread (message 1 carries a Recyclable) so that
 * a recycle triggered during another runs after it.
 */
class RecycleCallback(@JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            (msg.obj as Recyclable).recycle()
            return true
        }
        return false
    }
}
