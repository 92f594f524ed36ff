/*
 * Downloads font files into the app's files directory and tracks their progress in a shared
 * downloads map keyed by font id. fetchFont downloads from the font's URL and passes each state to
 * DownloadStateHandler, which updates that map. It then waits for a Boolean result. copyFromUri
 * loads Uri content through Glide and copies it into the files directory.
 */
package app.fonts2

import android.content.Context
import android.net.Uri
import android.util.Log
import app.collections.ChannelFlows
import app.collections.TransformFlow
import app.download.DownloadErrorHandler
import app.util.FileDownloader
import app.font.FontInfo
import protocol.HttpClient
import app.io.FileUtils
import com.bumptech.glide.Glide
import java.io.File
import java.util.LinkedHashMap

class FontsRepository(
    val context: Context,
    private val okHttpClient: HttpClient
) {

    /**
     * кэш Загрузок пока для отображения прогресс бара
     */
    val downloads = ChannelFlows.stateOf<Map<Int, Int>>(LinkedHashMap<Int, Int>())

    private val filesDir: File = context.filesDir

    /**
     * Получает файл шрифта
     * Скачивает шрифт и возвращает скачанный файл
     * Если ошибка в скачивании шрифта, возвращаает null
     */
    suspend fun fetchFont(font: FontInfo): File? {
        val url = font.fileUrl
        // The path depends only on the id and the extension, so every download of the same font
        // uses the same file.
        val file = fileFor(font.id, url)
        Log.d("FilesManager", "downloading font with id = ${font.id} url = $url")
        val flow = TransformFlow(
            FileDownloader(url, okHttpClient, file),
            DownloadErrorHandler(3, null)
        )
        // A null result counts as failure, so the file is returned only when the flow yields true.
        val isDownloadSuccessful = ChannelFlows.awaitResult(
            FlowAdapter(
                FlowAdapter(
                    TransformFlow(ChannelFlows.buffered(flow)) { state ->
                        DownloadStateHandler(this@FontsRepository, font).await(state)
                    },
                    0
                ),
                1
            )
        ) as Boolean? ?: false

        Log.d("FontsContentRepoImpl", file.path)
        return if (isDownloadSuccessful) file else null
    }

    /**
     * Получает уникальный файл для шрифта по id
     */
    fun fileFor(fontId: Int, url: String): File {
        // Example: id 7 and a url ending in Roboto.ttf give font_7.ttf.
        val extension: String = url.substringAfterLast('.')
        return File(filesDir, "font_${fontId}.$extension")
    }

    fun copyFromUri(uri: Uri, directory: String, fileName: String): File? {
        var textFile: File?
        try {
            // directory is joined to the name with no separator added, so "fonts/" and "a.ttf"
            // give fonts/p_a.ttf.
            textFile = File(
                filesDir,
                "${directory}p_$fileName"
            )
            val file = Glide.with(context)
                .asFile()
                .load(uri)
                .submit()
                .get()!!
            FileUtils.copyFile(file, textFile)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while loading or copying returns null instead of the path.
            textFile = null
        }
        return textFile
    }
}
