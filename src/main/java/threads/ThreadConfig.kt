package threads

import android.os.StrictMode
import app.ui.graphics.MultiTaskRunnable
import java.util.concurrent.ThreadFactory

/**
 * Makes threads that run at [priority] (an android.os.Process thread priority) and, when given,
 * under the StrictMode [policy] (MultiTaskRunnable kind 28).
 */
class ThreadConfig(val priority: Int, val policy: StrictMode.ThreadPolicy?) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(MultiTaskRunnable(this, 28, runnable))
}
