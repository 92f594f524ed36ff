package decoding

import executors.TaskExecutor
import androidx.core.util.Pools
/**
 * A load job: the executors it runs on, the listeners it reports to and the [pool] it is
 * released to.
 */
class EngineJob(
    @JvmField val diskExecutor: TaskExecutor,
    @JvmField val sourceExecutor: TaskExecutor,
    @JvmField val unlimitedExecutor: TaskExecutor,
    @JvmField val animationExecutor: TaskExecutor,
    @JvmField val jobListener: JobListener,
    @JvmField val resourceListener: JobListener,
    @JvmField val pool: Pools.Pool<Any>,
) {
    /** Returns this job to its pool. */
    fun release() {
        pool.release(this)
    }

    /** The job finished with [resource]. */
    fun onComplete(resource: Any?) {
        jobListener.onJobComplete(this, resource)
        resourceListener.onJobComplete(this, resource)
    }

    fun cancel() {
        jobListener.onJobCancelled(this)
    }

    companion object {
        /** The executors' shared defaults, read once so that the class is initialized. */
        @JvmField
        val DEFAULTS: Any = Any()
    }
}
