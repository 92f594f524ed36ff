package outcome

/** A worker's result that asks for a retry (ListenableWorker.Result.retry()). */
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
