/*
 * Resolves a chosen song for onDone: a local song is handed over at once, while a remote song is
 * downloaded by the view model and each load state is passed to a SongResultCollector along with
 * onDone and the URI state.
 */
package app.track.ui

import android.net.Uri
import kotlinx.coroutines.channels.BufferOverflow
import collectors.SongResultCollector
import kotlinx.coroutines.channels.Channel
import com.garlero.music.ui.ChooseTrackVM
import app.coroutine.CoroutineDispatchers
import app.state.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import functions.OneArgFunction
import music.track.TrackDownloadJob
import runtime.MutableState
import songs.SongItem

class TrackSelectionCoroutine(
    private val song: SongItem?,
    private val onDone: OneArgFunction<SongItem, Unit>,
    private val viewModel: ChooseTrackVM,
    private val uriState: MutableState<Uri?>,
) {
    suspend fun run() {
        val currentSong = song
        // With no song there is nothing to resolve, so nothing is called.
        if (currentSong == null) return
        if (currentSong.isLocal) {
            onDone(currentSong)
        } else {
            // The song is fetched in the background; only the latest result is kept.
            val channel = Channel<LoadState>(1, BufferOverflow.DROP_OLDEST)
            CoroutineScope(CoroutineDispatchers.background).launch(
                block = { viewModel.TrackDownloadJob(currentSong, channel) },
            )
            // Collecting suspends this coroutine until the channel is closed or the caller is
            // cancelled.
            channel.receiveAsFlow().collect(
                SongResultCollector(onDone, currentSong, uriState, 11),
            )
        }
    }
}
