package app.coroutine

/** kotlinx.coroutines.Deferred under an invented name. */
typealias DeferredJob = kotlinx.coroutines.Deferred<*>
