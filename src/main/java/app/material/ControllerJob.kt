package app.material

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The coroutine block that closes [controller]'s drawer with its animation (DrawerState.close). */
class ControllerJob(private val controller: Controller, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { controller.close() }).startCoroutineUninterceptedOrReturn(continuation)
}
