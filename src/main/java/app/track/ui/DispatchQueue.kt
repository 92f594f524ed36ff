package app.track.ui

import kotlinx.coroutines.flow.FlowCollector
import model.SongItem

/**
 * Hands each imported song to onDone (kind 0, the only kind used).
 */
class DispatchQueue(
    private val kind: Int,
    private val onDone: (SongItem) -> Unit,
) : FlowCollector<SongItem> {
    override suspend fun emit(value: SongItem) {
        onDone(value)
    }
}
