package music.track

import Pe.g_2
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
import state.LoadState
import state.LoadStatus

suspend fun ChooseTrackVM.ChooseTrackStateEmitter(
    emitter: g_2<LoadState>,
    downloadState: DownloadResult,
    track: SongItem
): Unit = when (downloadState) {
    is DownloadComplete -> {
        // The finished track is recorded through the use case matching its type before success is
        // emitted.
        when (track.type) {
            ImageStyleType.SIDLY -> songDownloadedUseCase.runOnScope(DeleteSongParams(track.id))
            ImageStyleType.CUSTOM -> customSongDownloadedUseCase.runOnScope(
                SongEntityParams(track)
            )
        }
        Log.d(tag, "Success")
        // Success always reports full progress of 1.
        emitter.i(LoadState(LoadStatus.SUCCESS, null, 1f, null))
    }
    is DownloadProgress -> {
        // Percent 0–100 becomes a 0–1 fraction, e.g. 45 becomes 0.45.
        val p = downloadState.percent / 100f
        emitter.i(LoadState(LoadStatus.LOADING, progress = p))
    }
    is DownloadError -> {
        Log.d(tag, "Error")
        emitter.i(LoadState(LoadStatus.ERROR, message = downloadState.message))
    }
}
