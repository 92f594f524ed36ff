/*
 * Exposes a coroutine Job as a Guava ListenableFuture by delegating every future method to an
 * internal SettableFuture. The init block registers JobCompletionHandler(this, 27) for the job's
 * completion. Callers such as setForegroundCoroutine complete future directly, and once it is set,
 * later sets have no effect.
 */
package work.constraints

import androidx.work.impl.utils.futures.SettableFuture
import callbacks.JobCompletionHandler
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobListenableFuture(job: Job) : ListenableFuture<Any?> {
    val future: SettableFuture<Any?> = SettableFuture.create()

    init {
        job.invokeOnCompletion(JobCompletionHandler(this, 27))
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun get(): Any? {
        return future.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        return future.get(timeout, unit)
    }

    override fun isCancelled(): Boolean {
        return future.isCancelled
    }

    override fun isDone(): Boolean {
        return future.isDone
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        future.addListener(listener, executor)
    }
}
