// Stand-in for Firebase Remote Config (not served): the listener that logs a failed (kind 20) or
// canceled (kind 21) config task.
package t2

import android.util.Log

class c_2(private val kind: Int) : com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnCanceledListener {
    override fun onFailure(exception: Exception) {
        Log.w("LumenRemoteConfig", "config task failed (kind $kind)", exception)
    }

    override fun onCanceled() {
        Log.w("LumenRemoteConfig", "config task canceled (kind $kind)")
    }
}
