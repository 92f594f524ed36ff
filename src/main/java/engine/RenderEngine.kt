package engine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The exporter's render thread: every frame of an export is drawn and encoded on it, one export
 * at a time.
 */
class RenderEngine {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "RenderEngine").apply { isDaemon = true }
    }

    val dispatcher: CoroutineDispatcher = executor.asCoroutineDispatcher()

    @Volatile
    var prepared = false
        private set

    /** Starts the engine: startup runs first on the render thread. */
    fun start(startup: Runnable) {
        executor.execute(startup)
    }

    /** Queues task on the render thread. */
    fun enqueue(task: Runnable) {
        executor.execute(task)
    }

    fun markPrepared() {
        prepared = true
    }

    fun release() {
        executor.shutdown()
    }
}
