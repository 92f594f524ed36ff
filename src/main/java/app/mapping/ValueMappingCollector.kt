package app.mapping

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each upstream value to [downstream]; [mode] names the flow it was built for (none of
 * those flows changes the value on the way).
 */
open class ValueMappingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
