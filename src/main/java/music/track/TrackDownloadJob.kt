/*
 * Downloads a track's file into its song file, passes each download result through
 * DownloadProgressCollector to the channel, and then closes the channel.
 */
package music.track

import kotlinx.coroutines.channels.SendChannel as g_2
import kotlinx.coroutines.flow.flow
import app.download.FileDownloadJob
import app.util.DownloadProgressCollector
import com.garlero.music.ui.ChooseTrackVM
import model.SongItem
import app.state.LoadState

suspend fun ChooseTrackVM.TrackDownloadJob(track: SongItem, emitter: g_2<LoadState>) {
    // collect suspends until the download flow ends, so the channel closes only after the download
    // has finished.
    flow(
        FileDownloadJob(
            track.url ?: "",
            okHttp,
            filesManager.songFile(track.id)
        )
    ).collect(
        DownloadProgressCollector(track, this, emitter)
    )
    // The download has ended: closing ends the reader's flow.
    emitter.close()
}
