package Qe

import kotlinx.coroutines.flow.FlowCollector

/**
 * R8 name of kotlinx.coroutines.flow.FlowCollector, whose emit R8 renamed `d`. Implementations
 * write `d`; the collector is a real FlowCollector, so it can be handed to any flow.
 */
interface i<T> : FlowCollector<T> {
    /** emit */
    suspend fun d(value: T)

    override suspend fun emit(value: T) = d(value)
}
