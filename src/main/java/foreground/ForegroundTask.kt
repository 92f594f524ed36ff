package foreground

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
/**
 * Asks a worker for its foreground information before it runs expedited (WorkManager's
 * WorkForegroundRunnable): [result] is the future of the work's result.
 */
class ForegroundTask(val worker: ListenableWorker) {
    val result: SettableFuture<Any?> = SettableFuture.create()
}
