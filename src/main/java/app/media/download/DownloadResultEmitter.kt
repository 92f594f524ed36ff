/*
 * Turns one download result into a load state sent on the output channel. A completed download is
 * copied to tempFile and then deleted, and tempFile's Uri is reported. A progress percentage
 * becomes a 0 to 1 fraction, and an error deletes the partial file and forwards the message.
 */
package app.media.download

import androidx.core.net.toUri
import java.io.File
import kotlinx.coroutines.channels.SendChannel
import app.download.DownloadError
import app.download.DownloadComplete
import app.download.DownloadProgress
import app.download.DownloadResult
import app.state.LoadState as DownloadState
import app.state.LoadStatus as DownloadStatus

suspend fun DownloadResultEmitter(result: DownloadResult, file: File, tempFile: File, output: SendChannel<DownloadState>) {
    when (result) {
        is DownloadComplete -> {
            // copyTo without overwrite throws if tempFile already exists, so the source is deleted
            // only after a successful copy.
            file.copyTo(tempFile)
            file.delete()
            output.send(DownloadState(DownloadStatus.SUCCESS, null, tempFile.toUri(), null))
        }
        is DownloadProgress -> output.send(DownloadState(DownloadStatus.LOADING, result.percent / 100f, null, null))
        is DownloadError -> {
            file.delete()
            output.send(DownloadState(DownloadStatus.ERROR, null, null, result.message))
        }
    }
}
