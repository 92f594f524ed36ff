package callbacks

import java.util.concurrent.CancellationException
import work.constraints.JobListenableFuture

/**
 * A job's completion handler, shared by R8 among several owners and chosen by [kind].
 * Kind 27 (JobListenableFuture): a job that ends normally must have completed the future; a
 * cancelled job cancels it; a failed job fails it with the failure's cause.
 */
class JobCompletionHandler(private val target: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            27 -> {
                val future = (target as JobListenableFuture).future
                when (cause) {
                    null -> require(future.isDone)
                    is CancellationException -> future.cancel(true)
                    else -> future.setException(cause.cause ?: cause)
                }
            }
            else -> throw IllegalStateException("JobCompletionHandler kind $kind")
        }
    }
}
