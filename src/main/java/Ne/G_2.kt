@file:Suppress("UNCHECKED_CAST")

package Ne

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * R8 holder of kotlinx.coroutines top-level functions (launch, withContext, delay...). Each member
 * calls the real one; a block is a compiled suspend lambda (a Function2 taking the receiver and the
 * continuation), or a class declared with a suspend function type.
 */
object G_2 {

    /** launch(scope, context, start, block) with R8's default mask: bit 0 = default context, bit 1 = default start. */
    @JvmStatic
    fun y(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block as suspend CoroutineScope.() -> Unit
    )

    /** withContext(context, block) */
    @JvmStatic
    suspend fun I(context: CoroutineContext, block: Any): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** delay(timeMillis) */
    @JvmStatic
    suspend fun k(timeMillis: Long) = delay(timeMillis)

    /** SupervisorJob(): the job of a scope whose children fail independently. */
    @JvmStatic
    fun c(): CompletableJob = SupervisorJob()
}
