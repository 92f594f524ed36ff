package sources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A config value as a flow (kind 11): the values of [upstream] are handed on as they are, typed as
 * the flag that most keys hold; keys of another type (a Long limit) pass through unchanged.
 */
class MappedFlow(val upstream: Flow<Any?>, val kind: Int) : Flow<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(collector as FlowCollector<Any?>)
    }
}
