package core

import android.os.Handler
import android.os.Looper

/** A pending clean-up of old trigger uris, run after a delay unless cancelled. */
class TriggerCleaner(private val task: Runnable) {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(task)
    }
}
