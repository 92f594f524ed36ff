package collectors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of [owner] that passes on the values of [upstream]; [kind] tells the owner's flows apart.
 */
class FlowInvoker(private val upstream: Flow<*>, @JvmField val owner: Any?, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it) }
    }
}
