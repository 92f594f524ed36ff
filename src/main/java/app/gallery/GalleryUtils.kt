package app.gallery

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.share.MediaType
import java.io.File

/** Saving files to the device's gallery. */
object GalleryUtils {
    /**
     * Copies the file at [path] into the gallery (Pictures or Movies) as a new image or video
     * ([kind]); returns whether it was saved.
     */
    @JvmStatic
    fun saveToGallery(context: Context, path: String, kind: MediaType): Boolean {
        val file = File(path)
        val isImage = kind == MediaType.IMAGE
        val collection = if (isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (isImage) "image/" + (file.extension.lowercase().let { if (it == "jpg") "jpeg" else it }.ifEmpty { "jpeg" }) else "video/mp4")
            if (Build.VERSION.SDK_INT >= 29) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(collection, values) ?: return false
        resolver.openOutputStream(uri).use { out ->
            if (out == null) return false
            file.inputStream().use { it.copyTo(out) }
        }
        return true
    }
}
