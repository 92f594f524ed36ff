package editing

import android.view.inputmethod.InputConnection

/**
 * An input connection handed to the IME that forwards to [session] until disposed
 * (compose-ui's NullableInputConnectionWrapper): disposing closes the forwarded connection.
 */
class Ref(var session: InputConnection?) {
    /** Closes [session] (closeConnection). */
    fun dispose(session: InputConnection) {
        session.closeConnection()
    }
}
