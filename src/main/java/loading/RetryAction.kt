package loading

/** What a loader does after an error: retry (after [retryDelayMs]) or not. */
class RetryAction(@JvmField val retry: Boolean, @JvmField val retryDelayMs: Long)
