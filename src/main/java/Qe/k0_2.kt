package Qe

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** R8 name of the read-only StateFlow view (ReadonlyStateFlow is private: its public type is StateFlow). */
typealias k0_2<T> = StateFlow<T>

/** asStateFlow(): `k0_2(mutableFlow)` builds the read-only view. */
fun <T> k0_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
