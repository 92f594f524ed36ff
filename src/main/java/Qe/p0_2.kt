package Qe

import kotlinx.coroutines.flow.FlowCollector


/** emit(value) */
suspend fun <T> FlowCollector<T>.d(value: T) = emit(value)
