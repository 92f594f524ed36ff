@file:Suppress("UNCHECKED_CAST")

package Qe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/**
 * R8 name of the flow that onEach(action) returns: `w_2(upstream, action)` emits each value of
 * [upstream] after running [action] (a suspend function of the value, in compiled form) on it.
 */
class w_2(upstream: Flow<Any?>, action: Any) : Flow<Any?> {
    private val flow: Flow<Any?> = upstream.onEach(action as suspend (Any?) -> Unit)

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
