/*
 * Turns each Unit tick from an upstream flow into the player's position relative to its duration.
 * The result goes downstream as an Int percent in mode 0 and as a Float fraction in any other
 * mode.
 */
package music.track

import com.garlero.music.ui.PlaySateVM
import kotlinx.coroutines.flow.FlowCollector

private class ProgressFlowMapper(
    private val downstream: FlowCollector<Any?>, private val viewModel: PlaySateVM, private val mode: Int
) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) =
        when (mode) {
            0 -> {
                // A position of 30000 out of 120000 gives 25, and a duration of zero or less gives
                // 0 rather than dividing by it.
                val progress =
                    if (viewModel.player.duration > 0) (viewModel.player.currentPosition * 100f / viewModel.player.duration).toInt() else 0
                downstream.emit(progress)
            }
            else -> {
                val progress: Float =
                    if (viewModel.player.duration > 0) viewModel.player.currentPosition.toFloat() / viewModel.player.duration.toFloat() else 0f
                downstream.emit(progress)
            }
        }

}
