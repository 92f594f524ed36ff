/*
 * Suspends for the worker's foreground info and completes resultFuture's inner future with it.
 */
package work.constraints

import androidx.work.CoroutineWorker

suspend fun setForegroundCoroutine(
    resultFuture: work.constraints.JobListenableFuture,
    worker: CoroutineWorker,
) {
    val value = worker.getForegroundInfo()
    resultFuture.future.set(value)
}
