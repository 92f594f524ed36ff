package music.track

import Pe.g_2
import app.download.FileDownloadJob
import app.fonts2.FlowAdapter
import app.util.DownloadProgressCollector
import com.garlero.music.ui.ChooseTrackVM
import model.SongItem
import state.LoadState

suspend fun ChooseTrackVM.TrackDownloadJob(track: SongItem, emitter: g_2<LoadState>) {
    // Downloads track.url into the file for track.id and passes progress to emitter through the
    // collector.
    FlowAdapter(
        FileDownloadJob(
            track.url,
            okHttp,
            filesManager.fileFor(track.id)
        )
    ).collect(
        DownloadProgressCollector(track, this, emitter)
    )
}
