/*
 * Copies the content behind a Uri into a file, reading it through the content resolver of the view
 * model's application.
 */
package app.media.download

import android.net.Uri
import com.garlero.choosemedia.ui.MediaDownloadVm
import java.io.File
import java.io.FileOutputStream

suspend fun copyUriToFile(viewModel: MediaDownloadVm, source: Uri, tempFile: File) {
    val inputStream = viewModel.getApplication<android.app.Application>().contentResolver.openInputStream(source)
    // A null stream leaves tempFile untouched. The nested use calls close both streams even if the
    // copy throws.
    if(inputStream != null) {
        inputStream.use { input ->
            FileOutputStream(tempFile).use { output ->
                input.copyTo(output)
            }
        }
    }
}
