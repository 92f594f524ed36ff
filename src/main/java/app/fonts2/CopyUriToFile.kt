/*
 * Loads the content behind the Uri through Glide as a local file, then copies it onto target and
 * returns target. It returns null if either step throws.
 */
package app.fonts2

import android.net.Uri
import app.io.FileUtils
import com.bumptech.glide.Glide
import java.io.File

/**
 * Класс для копирования файла по uri в указанный файл
 */
class CopyUriToFile(
    private val repository: FontsRepository,
    private val uri: Uri,
    private val target: File
) {
    fun copy(): File? {
        val file: File
        try {
            // submit().get() blocks the calling thread until Glide has finished loading.
            file = Glide.with(repository.context)
                .asFile()
                .load(uri)
                .submit()
                .get()!!
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            FileUtils.copyFile(file, target)
            return target
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
