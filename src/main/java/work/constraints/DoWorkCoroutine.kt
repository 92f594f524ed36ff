package work.constraints

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

// The worker's result future is passed in: CoroutineWorker no longer exposes one.
suspend fun doWorkCoroutine(worker: CoroutineWorker, future: SettableFuture<ListenableWorker.Result>) {
    // Any Throwable from doWork, cancellation included, completes the future exceptionally instead
    // of escaping.
    try {
        val value = worker.doWork()
        future.set(value)
    } catch (t: Throwable) {
        future.setException(t)
    }
}
