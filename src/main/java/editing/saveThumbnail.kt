package editing

import android.graphics.Bitmap
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/** Writes a PNG thumbnail of the project (both stages, at most 512 px on the long side) to file. */
suspend fun OddyEditorVM.saveThumbnail(file: File) {
    val resolution = aspectRatioState.value.resolution
    val scale = THUMB_SIZE / maxOf(resolution.width, resolution.height).coerceAtLeast(1).toFloat()
    val width = (resolution.width * scale).toInt().coerceAtLeast(1)
    val height = (resolution.height * scale).toInt().coerceAtLeast(1)
    // Drawn where the stages live (the caller's thread), written on the IO dispatcher.
    val bitmap = drawStages(width, height)
    withContext(Dispatchers.IO) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
    }
    bitmap.recycle()
}

private const val THUMB_SIZE = 512f
