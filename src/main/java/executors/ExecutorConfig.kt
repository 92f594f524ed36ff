package executors

import java.util.concurrent.ExecutorService

/** The shared background pool that com.bumptech.glide.w() creates on first use, and its sizes. */
object ExecutorConfig {
    @JvmField
    var executor: ExecutorService? = null

    @JvmField
    val corePoolSize: Int = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)

    @JvmField
    val maximumPoolSize: Int = corePoolSize

    @JvmField
    val keepAliveSeconds: Long = 30L
}
