// Stand-in for Firebase Remote Config (not served): the listener that logs a failed (kind 20) or
// canceled (kind 21) config task.
package t2

import android.util.Log

class c_2(private val kind: Int) : A7.c_2, A7.e_2 {
    override fun onFailure(exception: Exception) {
        Log.w("LumenRemoteConfig", "config task failed (kind $kind)", exception)
    }

    override fun onCanceled() {
        Log.w("LumenRemoteConfig", "config task canceled (kind $kind)")
    }
}
