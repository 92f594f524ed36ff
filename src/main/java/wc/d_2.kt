package wc

import androidx.compose.runtime.MutableState
import com.garlero.music.ui.ChooseTrackVM
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SongItem
import okhttp3.Request

/**
 * The effect of UiHelpers.downloadProgress: downloads [track] into the song cache of [vm] with
 * the view model's http client, keeping [progressState] at the fraction written (0..1), then
 * hands the file's path to [onDownloaded]. A track already on the device (or one already in the
 * cache) is handed over at once.
 */
class d_2(
    private val track: SongItem?,
    private val onDownloaded: ((Any?) -> Any?)?,
    private val vm: ChooseTrackVM,
    private val progressState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val song = track ?: return
        if (song.isLocal) {
            progressState.value = 1.0f
            onDownloaded?.invoke(song.url)
            return
        }
        val target = vm.filesManager.songFile(song.fileName)
        if (!target.exists()) {
            val url = song.url ?: return
            withContext(Dispatchers.IO) { download(url, target) }
        }
        progressState.value = 1.0f
        onDownloaded?.invoke(target.absolutePath)
    }

    private fun download(url: String, target: File) {
        val partial = File(target.path + ".part")
        vm.okHttp.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("Download failed: HTTP ${response.code}")
            val body = response.body ?: throw java.io.IOException("Download failed: empty body")
            val total = body.contentLength()
            body.byteStream().use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var written = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        if (total > 0) progressState.value = (written.toFloat() / total).coerceIn(0f, 1f)
                    }
                }
            }
        }
        if (!partial.renameTo(target)) throw java.io.IOException("Could not store ${target.name}")
    }
}
