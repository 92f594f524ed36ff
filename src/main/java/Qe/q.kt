package Qe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** first(): the first value the flow emits (R8 name of the FlowKt function). */
suspend fun <T> Flow<T>.q(): T = first()
