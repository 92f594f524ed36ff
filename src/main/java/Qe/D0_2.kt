package Qe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** R8 name of kotlinx.coroutines.flow.MutableStateFlow. */
typealias D0_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/** collect(collector), called from a suspend function. */
@JvmName("collectSuspend")
suspend fun <T> Flow<T>.c(collector: FlowCollector<T>) = collect(collector)

/**
 * collect(collector) called in compiled form from a state machine: returns COROUTINE_SUSPENDED
 * when it suspends, and [completion] is resumed when the collection ends.
 */
fun <T> Flow<T>.c(collector: FlowCollector<T>, completion: Continuation<*>): Any? {
    val flow = this
    val block: suspend () -> Unit = { flow.collect(collector) }
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** setValue(value) */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.m(value: T) {
    this.value = value
}
