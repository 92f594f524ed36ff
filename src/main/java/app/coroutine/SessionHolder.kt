package app.coroutine

/** kotlinx.coroutines.Deferred under an invented name. */
typealias SessionHolder = kotlinx.coroutines.Deferred<*>
