package app.coroutine

import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.cancel

/**
 * A coroutine dispatcher running its blocks on [executor] (the form of kotlinx's
 * Executor.asCoroutineDispatcher()); close() shuts the executor down.
 */
class ExecutorDispatcher(override val executor: ExecutorService) : ExecutorCoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            // A closed dispatcher hands the block to the IO pool, as kotlinx's own does after
            // cancelling the context's job.
            context.cancel(kotlinx.coroutines.CancellationException("The task was rejected", e))
            Dispatchers.IO.dispatch(context, block)
        }
    }

    override fun close() {
        executor.shutdown()
    }

    override fun toString(): String = executor.toString()
}
