package app.util

import app.download.DownloadResult
import app.state.LoadState
import com.garlero.music.ui.ChooseTrackVM
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import model.SongItem
import music.track.ChooseTrackStateEmitter

/**
 * Passes each step of a song's download to the view model, which records a finished download and
 * reports the step to emitter as a LoadState.
 */
class DownloadProgressCollector(
    private val track: SongItem,
    private val viewModel: ChooseTrackVM,
    private val emitter: SendChannel<LoadState>,
) : FlowCollector<DownloadResult> {
    override suspend fun emit(value: DownloadResult) {
        viewModel.ChooseTrackStateEmitter(emitter, value, track)
    }
}
