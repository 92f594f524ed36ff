/*
 * A suspend function object that asks AppHelpers to save the file at its absolute path to the
 * gallery as an image, then reports the outcome through onResult.
 */
package app.stage

import android.content.Context
import android.util.Log
import app.util2.AppHelpers
import kotlinx.coroutines.CoroutineScope
import media.MediaType
import java.io.File
import java.io.IOException

class SaveBitmapToGalleryCoroutine(
    val context: Context,
    val file: File,
    val onResult: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return try {
            val path = file.absolutePath
            AppHelpers.saveToGallery(context, path, MediaType.IMAGE)
            onResult.invoke(true)
        } catch (e: IOException) {
            Log.e("BitmapSaver", "save to gallery error: ", e)
            onResult.invoke(false)
        }
    }
}
