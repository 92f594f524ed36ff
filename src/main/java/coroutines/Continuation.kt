package coroutines

/** The continuation of a cancellable suspension (kotlinx.coroutines.CancellableContinuation), used raw. */
typealias Continuation = kotlinx.coroutines.CancellableContinuation<Any?>
