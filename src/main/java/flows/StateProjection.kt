package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timeline.TimelineState

/**
 * One property of a timeline state flow: kind 2 is whether the preview is paused (not playing).
 */
class StateProjection(private val source: StateFlow<TimelineState>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.map { state ->
            when (kind) {
                2 -> !state.playing
                else -> state.playing
            }
        }.distinctUntilChanged().collect(collector)
    }
}
