/*
 * Turns one download result for a track into a LoadState sent on the channel, and records a
 * completed download through the use case that matches the track's image style before reporting
 * success.
 */
package music.track

import kotlinx.coroutines.channels.SendChannel as g_2
import android.util.Log
import app.download.DownloadComplete
import app.download.DownloadError
import app.download.DownloadProgress
import app.download.DownloadResult
import app.song.DeleteSongParams
import app.song.SongEntityParams
import com.garlero.music.ui.ChooseTrackVM
import model.ImageStyleType
import model.SongItem
import app.state.LoadState
import app.state.LoadStatus
import Pe.i

suspend fun ChooseTrackVM.ChooseTrackStateEmitter(
    emitter: g_2<LoadState>,
    downloadState: DownloadResult,
    track: SongItem
): Unit = when (downloadState) {
    is DownloadComplete -> {
        // SIDLY tracks pass only their id, while CUSTOM tracks pass the whole item.
        when (track.imgStyleType) {
            ImageStyleType.SIDLY -> songDownloadedUseCase.runOnScope(DeleteSongParams(track.id))
            ImageStyleType.CUSTOM -> customSongDownloadedUseCase.runOnScope(
                SongEntityParams(track)
            )
        }
        Log.d(tag, "Success")
        emitter.send(LoadState(LoadStatus.SUCCESS, null, 1f, null))
    }
    is DownloadProgress -> {
        // The percent becomes a 0 to 1 fraction, so 45 becomes 0.45, which is the same scale as
        // the 1f sent on success.
        val p = downloadState.percent / 100f
        emitter.send(LoadState(LoadStatus.LOADING, progress = p))
    }
    is DownloadError -> {
        Log.d(tag, "Error")
        emitter.send(LoadState(LoadStatus.ERROR, message = downloadState.message))
    }
}
