package render

import java.util.concurrent.ExecutorService
import media.Failure

/**
 * The queue of a video processing stage's tasks (media3's VideoFrameProcessingTaskExecutor): each
 * runs on [executor] in order; one that throws is reported to [onError].
 */
class WorkQueue(private val executor: ExecutorService, private val onError: (Failure) -> Unit) {
    fun submit(task: Runnable) {
        executor.execute {
            try {
                task.run()
            } catch (e: Exception) {
                onError(Failure.from(e))
            }
        }
    }
}
