package app.usecase

import app.song.SuspendDelegate
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A use case: execute does its work, and callers run it on the use case's own scope (a
 * dispatcher) with runOnScope, or by invoking it.
 */
abstract class BaseComposableDisplay {

    abstract val scope: CoroutineContext

    abstract suspend fun execute(input: Any): Any?

    /** Runs execute(input) on scope and returns its result. */
    suspend fun runOnScope(input: Any): Any? = withContext(scope, SuspendDelegate(this, input))

    /** Same as runOnScope; the input defaults to Unit for use cases that take none. */
    suspend operator fun invoke(input: Any = Unit): Any? = runOnScope(input)
}
