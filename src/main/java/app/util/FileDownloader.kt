/*
 * Downloads a URL inside a cold flow, so nothing runs until the flow is collected. On a successful
 * response with a body, it streams the body into outputFile in chunks, emitting a rounded
 * percentage after each chunk and then Result.Success. The finally block tries again to close both
 * streams and ignores any failure while closing.
 */
package app.util

import okhttp3.Request
import app.ui.util.UiHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import protocol.HttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

suspend fun FileDownloader(
    url: String,
    client: HttpClient,
    outputFile: File,
): Flow<Result> {
    return flow {
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            val request = Request.Builder().apply {
                url(url)
            }.build()
            val call = client.newCall(request)
            val response = call.execute()

            val responseBody = response.body
            if (response.isSuccessful && responseBody != null) {
                val contentLength = responseBody.contentLength()
                input = responseBody.source().inputStream().buffered()
                output = FileOutputStream(outputFile)

                // The buffer is 32768 bytes, so each progress event covers at most that many new
                // bytes.
                val data = ByteArray(4096 * 8)
                var total: Long = 0
                var count: Int
                // read returns -1 at end of stream; count holds the size of the last read, so only
                // that many bytes are written.
                while (input.read(data).also { count = it } != -1) {
                    total += count
                    output.write(data, 0, count)
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // emitted. Example: 16384 of 65536 bytes gives 25.
                    if (contentLength > 0) {
                        val progress = UiHelpers.roundToInt(total * 100.0 / contentLength)
                        emit(Result.Progress(progress))
                    }
                }
                output.flush()
                output.close()
                input.close()
                emit(Result.Success)
            }
            // A successful response whose body is null emits nothing at all.
            if (!response.isSuccessful) {
                emit(Error("not successful"))
            }
        } finally {
            try {
                output?.close()
                input?.close()
            } catch (e: Exception) {
                // Failures while closing are ignored.
            }
        }
    }
}
