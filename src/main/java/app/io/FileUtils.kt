package app.io

import java.io.File

/** File helpers. */
object FileUtils {
    /** Copies [source] to [target], replacing what [target] held; throws when the copy fails. */
    @JvmStatic
    fun copyFile(source: File, target: File) {
        source.copyTo(target, overwrite = true)
    }
}
