package concurrent

import androidx.concurrent.futures.ResolvableFuture

/**
 * A completer of a callback-to-future adapter (androidx.concurrent's CallbackToFutureAdapter.Completer,
 * whose fields are package-private there): the future it completes, its tag and the future that
 * reports cancellation back. Completing sets [attemptedSetting]; once the future took the outcome,
 * the references are cleared.
 */
class PermissionFlow(var tag: Any?) {
    /** The future handed to the caller; null once completed. */
    var future: Future? = Future(ResolvableFuture.create())

    /** Completed when the caller cancels the future; null once completed. */
    var cancellationFuture: ResolvableFuture<Void>? = ResolvableFuture.create()

    /** Whether set, setException or setCancelled has been called. */
    var attemptedSetting: Boolean = false

    /** The future handed to the caller, around the resolvable future that holds its outcome. */
    class Future(val delegate: ResolvableFuture<Any?>)
}
