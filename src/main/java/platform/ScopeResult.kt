@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package platform

import androidx.compose.runtime.collection.MutableVector
import editing.Ref
import java.lang.ref.WeakReference

/**
 * An input method session (compose-ui's InputMethodSession, package-private there): the request it
 * serves, the connections it handed to the IME and whether it has been disposed, all guarded by
 * [lock]; [onAllConnectionsClosed] runs when the IME has closed every connection.
 */
class ScopeResult(val request: androidx.compose.ui.platform.PlatformTextInputMethodRequest, val onAllConnectionsClosed: () -> Any?) {
    val lock = Any()

    /** The connections handed out, weakly held. */
    var sessions: MutableVector<WeakReference<Ref>> = MutableVector(arrayOfNulls(16), 0)

    var disposed: Boolean = false
}
