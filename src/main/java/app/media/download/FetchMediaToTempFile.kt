/*
 * Downloads a url into a cache file by collecting a flow whose body is a FileDownloadJob. On
 * completion the cache file is copied over tempFile and a UriOutput for tempFile is sent on the
 * channel. On error both files are deleted and nothing is sent, and progress values are ignored.
 */
package app.media.download

import android.net.Uri
import app.download.DownloadComplete
import app.download.DownloadError
import app.download.DownloadProgress
import app.download.DownloadResult
import app.download.FileDownloadJob
import com.garlero.choosemedia.ui.MediaDownloadVm
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

suspend fun fetchMediaToTempFile(viewModel: MediaDownloadVm,
    url: String,
    tempFile: File,
    channel: Channel<Any>
) {
    // The download goes to a cache file named after the url's hash.
    val file = File(viewModel.filesManager.cacheDir, run { val ch = url.hashCode(); android.support.v4.media.session.a_2.h(ch, "media_tmp_") })
    val flowOf: Flow<DownloadResult> = flow(FileDownloadJob(url, viewModel.okhttp, file))

    flowOf.collect(object : FlowCollector<DownloadResult> {
        override suspend fun emit(value: DownloadResult) {
            when (value) {
                is DownloadComplete -> {
                    // overwrite=true replaces any existing tempFile. The cache file itself stays
                    // in place after the copy.
                    file.copyTo(tempFile, true)
                    // send suspends while the channel cannot accept the value, which keeps the
                    // collection paused until a receiver or buffer takes it.
                    channel.send(UriOutput(Uri.fromFile(tempFile)))
                }

                is DownloadError -> {
                    // The error path sends nothing, so a receiver waiting on the channel gets no
                    // value from this call.
                    file.delete()
                    tempFile.delete()
                }

                is DownloadProgress -> {
                    Unit
                }

            }

        }
    })
}
