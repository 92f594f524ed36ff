package app.logo

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes [bitmap] to [file] as PNG, creating or truncating it; true when compress succeeded. A
 * file that cannot be opened throws. Blocking: run it off the main thread.
 */
fun saveBitmap(bitmap: Bitmap, file: File): Boolean =
    FileOutputStream(file).use { stream -> bitmap.compress(Bitmap.CompressFormat.PNG, 95, stream) }
