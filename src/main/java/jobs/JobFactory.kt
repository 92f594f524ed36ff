package jobs

/** What a new load job is built from: executors, listeners and its pool. */
class JobFactory(
    @JvmField val diskExecutor: Any,
    @JvmField val sourceExecutor: Any,
    @JvmField val unlimitedExecutor: Any,
    @JvmField val animationExecutor: Any,
    @JvmField val jobListener: Any,
    @JvmField val resourceListener: Any,
    @JvmField val pool: Any,
)
