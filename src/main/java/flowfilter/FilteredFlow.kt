package flowfilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the values of [upstream]; kind 4 drops nulls (a config value not read yet).
 */
class FilteredFlow(val upstream: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            if (kind != 4 || value != null) collector.emit(value)
        }
    }
}
