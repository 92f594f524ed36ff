package app.download

import app.ui.util.UiHelpers
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import protocol.HttpClient
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.cancellation.CancellationException

/**
 * The download of url into target as a flow block: collecting flow(FileDownloadJob(...)) runs it
 * and receives its progress, completion or error.
 */
class FileDownloadJob(
    private val url: String,
    private val client: HttpClient,
    private val target: File,
) : suspend (FlowCollector<DownloadResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DownloadResult>) {
        collector.download(url, client, target)
    }
}

internal suspend fun FlowCollector<DownloadResult>.download(
    url: String,
    client: HttpClient,
    target: File
) {
    try {
        val request = Request.Builder().apply { url(url) }.build()
        val response = client.newCall(request).execute()
        val body = response.body
        // With an error status or no body nothing is written and DownloadComplete is not emitted.
        if (response.isSuccessful && body != null) {
            val inputStream = body.source().inputStream()
            val total = body.contentLength()
            val input = BufferedInputStream(inputStream)
            val output = FileOutputStream(target)

            val data = ByteArray(32768)
            var bytesRead: Int
            var totalBytesRead = 0L

            // read returns -1 at the end of the stream, which ends the loop.
            while (run { bytesRead = input.read(data); bytesRead } != -1) {
                totalBytesRead += bytesRead
                output.write(data, 0, bytesRead)

                // Progress is emitted once per chunk of up to 32768 bytes; e.g. 16384 of 65536
                // bytes gives 25.
                if (total > 0) {
                    emit(
                        DownloadProgress(
                            UiHelpers.roundToInt(totalBytesRead.toDouble().times(100).div(total))
                        )
                    )
                }
            }

            output.flush()
            output.close()
            input.close()

            // Success
            emit(DownloadComplete)
        }

        if (!response.isSuccessful) {
            emit(DownloadError("not successful", null))
        }
    } catch (e: Exception) {
        // A cancelled collector is not sent an error: emitting again would break the flow.
        if (e is CancellationException) throw e
        emit(
            DownloadError(
                e.message.toString(),
                e
            )
        )
    }
}
