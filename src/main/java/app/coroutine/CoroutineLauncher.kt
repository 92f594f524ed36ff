package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The coroutine builders and scope helpers of kotlinx.coroutines as the app calls them, including
 * the lowered `$default` forms (mask bit 1: the context takes its default, bit 2: the start).
 */
object CoroutineLauncher {

    /** CoroutineScope(context). */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** The job of a scope whose children fail independently: SupervisorJob(). */
    @JvmStatic
    fun defaultContext(): CoroutineContext = SupervisorJob()

    @JvmStatic
    fun newJob(): Job = Job()

    @JvmStatic
    fun newSupervisorJob(): Job = SupervisorJob()

    /** scope.launch(context, start, block) with the default mask of the lowered call. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> Unit,
    )

    /** scope.launch { block } */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** scope.async(context, start = DEFAULT, block) with the default mask of the lowered call. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun async(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<Any?>, Any?>,
        mask: Int,
    ): Deferred<Any?> = scope.async(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        CoroutineStart.DEFAULT,
        block as suspend CoroutineScope.() -> Any?,
    )

    /** kotlinx.coroutines.delay. */
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** scope.cancel(cause). */
    @JvmStatic
    fun cancelScope(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    /** context.cancel(cause): cancels the context's job and its children. */
    @JvmStatic
    fun cancelContext(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)
}
