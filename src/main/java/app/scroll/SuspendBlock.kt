package app.scroll

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block in the form the coroutine builders are handed it in the lowered calls
 * (CoroutineLauncher.launch): a suspend lambda is a Function2 of its receiver and continuation.
 */
@Suppress("UNCHECKED_CAST")
fun SuspendBlock(block: suspend CoroutineScope.() -> Unit): Function2<CoroutineScope, Continuation<Unit>, Any?> =
    block as Function2<CoroutineScope, Continuation<Unit>, Any?>
