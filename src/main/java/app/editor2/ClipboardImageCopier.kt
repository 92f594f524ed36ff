/*
 * Puts an image of a stage element on the system clipboard. copy first empties the cache clipboard
 * folder, then hands the element and a new PNG file to G. It then sets that file, as a content URI
 * clip labelled image, as the primary clip, and finally passes G's result to the TitleSaver.
 */
package app.editor2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import app.editor.bottom.TitleSaver
import app.stage.StageElement
import app.util.AppUtils
import com.bumptech.glide.G
import java.io.File

class ClipboardImageCopier(private val viewModel: MediaRenderViewModel, private val store: StageElement, private val resultCallback: TitleSaver) {

    suspend fun copy() {
        val context = viewModel.appContext
        // удалим старое
        val clipboardDir = File(context.cacheDir, "/clipboard/")
        // mkdirs makes sure the folder exists both for listing and for the new file.
        clipboardDir.mkdirs()
        try {
            val listFiles = clipboardDir.listFiles()
            // listFiles returns null when the folder cannot be listed, and the loop is then
            // skipped. Any exception here is only printed, so the copy still goes on.
            if (listFiles != null) {
                for (file in listFiles) {
                    Log.d(AppUtils.getLogTag(AppUtils.defaultLock), "${file.absolutePath} deleted = ${file.delete()}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // создадим новое
        val fileName = "tmp_image_to_copy_${System.currentTimeMillis()}.png"
        val outputFile = File(clipboardDir, fileName)

        val res = G(store, outputFile)


        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newUri(context.contentResolver,"image", AppUtils.getUriForFile2(context, outputFile))
        clipboard.setPrimaryClip(clip)
        resultCallback(res)
    }
}
