package app.files

import android.content.Context
import java.io.File

/**
 * Where picked media are kept on the device: downloaded or copied images and videos live under
 * the app's files directory, named after the hash of the url or uri they came from, and
 * temporary downloads go to the cache directory.
 */
class AssetFontLoader(context: Context) {

    private val appContext = context.applicationContext ?: context

    /** Directory for temporary files of downloads in progress. */
    val cacheDir: File
        get() = appContext.cacheDir

    private val mediaDir: File
        get() = File(appContext.filesDir, "media").apply { if (!exists()) mkdirs() }

    /** File for an image taken from name (a url or uri); the same name gives the same file. */
    fun getFile(name: String): File = File(mediaDir, "image_" + name.hashCode().toUInt())

    /** File for a video taken from name; it is written again whenever the copy is too small. */
    fun getRewritableFile(name: String): File = File(mediaDir, "video_" + name.hashCode().toUInt())

    /** Target of a downloaded image. */
    fun fileFor(url: String): File = getFile(url)

    /** Target of a downloaded video. */
    fun localFileFor(url: String): File = getRewritableFile(url)
}
