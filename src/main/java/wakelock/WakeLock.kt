package wakelock

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager

/**
 * A partial wake lock named [tag] that is force-released after [timeoutMillis] (DispatchRunnable's
 * last kind is the release; when the lock is still held after it, another release is scheduled and
 * [state] becomes 1).
 */
class WakeLock(context: Context, val tag: String, private val timeoutMillis: Long) {
    val lock = Any()
    var state = 0
    private val wakeLock: PowerManager.WakeLock =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
    private val handler = Handler(Looper.getMainLooper())

    fun isHeld(): Boolean = wakeLock.isHeld

    fun acquire() {
        synchronized(lock) {
            wakeLock.acquire()
            scheduleRelease()
        }
    }

    fun release() {
        synchronized(lock) {
            if (wakeLock.isHeld) wakeLock.release()
        }
    }

    /** Force-releases the lock after the timeout (DispatchRunnable's last kind). */
    fun scheduleRelease() {
        handler.postDelayed(app.giphy.task.DispatchRunnable(this as Any?, -1), timeoutMillis)
    }
}
