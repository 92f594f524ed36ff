package app.media.download

import android.net.Uri
import app.fonts2.FlowAdapter
import app.download.FileDownloadJob
import app.util.State
import com.garlero.choosemedia.ui.MediaDownloadVm
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun fetchMediaToTempFile(viewModel: MediaDownloadVm,
    url: String,
    tempFile: File,
    channel: Channel<Any>
) {
    // The download goes to a cache file named after the url's hash.
    val file = File(viewModel.filesManager.cacheDir, run { val ch = url.hashCode(); android.support.v4.media.session.a_2.h(ch, "media_tmp_") })
    val flowOf: Flow<State<File>> = FlowAdapter(FileDownloadJob(url, viewModel.okHttpClient, file))

    // Only the terminal states act: success copies the download and sends its uri, error removes
    // both files.
    flowOf.collect(object : FlowCollector<State<File>> {
        override suspend fun emit(value: State<File>) {
            when (value) {
                is State.Success -> {
                    // Overwrite is true, so a temp file left by an earlier attempt is replaced.
                    file.copyTo(tempFile, true)
                    // send suspends while the channel has no room.
                    channel.send(MediaItem.UriOutput(Uri.fromFile(tempFile)))
                }

                is State.Error -> {
                    file.delete()
                    tempFile.delete()
                }

                is State.InProgress -> {
                    // Progress and loading updates are ignored.
                    Unit
                }

                is State.Loading -> {

                }
            }

        }
    })
}
