package Qe

import kotlinx.coroutines.flow.FlowCollector

/** R8 name of kotlinx.coroutines.flow.MutableSharedFlow, used raw. */
typealias p0_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>

/** emit(value) */
suspend fun <T> FlowCollector<T>.d(value: T) = emit(value)
