/*
 * Imports the track at the picked URI under a new id built from the current time, and passes each
 * SongItem the import emits to onDone through a DispatchQueue.
 */
package app.track.ui

import android.net.Uri
import com.garlero.music.ui.ChooseTrackVM
import kotlinx.coroutines.flow.flow
import functions.OneArgFunction
import music.track.TrackImportJob
import runtime.MutableState
import songs.SongItem

class UploadCustomTrackCoroutine(
    private val uriState: MutableState<Uri?>,
    private val viewModel: ChooseTrackVM,
    private val onDone: OneArgFunction<SongItem, Unit>,
) {
    suspend fun run() {
        // Without a picked URI nothing is imported.
        val uri = uriState.value ?: return
        val outputId = "custom_track_" + System.currentTimeMillis()
        // The flow is cold, so the import runs only when the collect below starts.
        val flow = flow<SongItem> {
            viewModel.TrackImportJob(
                this,
                uri,
                outputId,
            )
        }
        flow.collect(
            DispatchQueue(0, onDone),
        )
    }
}
