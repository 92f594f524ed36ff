/*
 * Forwards work to one ExecutorService; submit wraps a Kotlin lambda as a Callable whose result
 * the Future returns.
 */
package executors

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** Schedules work on one executor service. */
class SingleExecutorScheduler(val executor: ExecutorService) : Executor {
    override fun execute(command: Runnable) = executor.execute(command)

    fun <T> submit(task: () -> T): Future<T> = executor.submit<T> { task() }
}
