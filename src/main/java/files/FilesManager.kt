package files

import android.content.Context
import java.io.File

/** Files the editor writes: project images, thumbnails and exports, under the app's files dir. */
class FilesManager(val context: Context) {
    val filesDir: File get() = context.filesDir

    fun file(name: String): File = File(filesDir, name)
}
