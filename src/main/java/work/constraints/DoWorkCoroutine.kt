package work.constraints

import androidx.work.CoroutineWorker

suspend fun doWorkCoroutine(worker: CoroutineWorker) {
    // Any Throwable from doWork, cancellation included, completes the future exceptionally instead
    // of escaping.
    try {
        val value = worker.doWork()
        worker.future.set(value)
    } catch (t: Throwable) {
        worker.future.setException(t)
    }
}
