package app.data.sync

import app.font.FontWithFile
import java.io.File

internal class ApplySettingsCoroutine(private val repository: FontsContentRepoImpl, private val options: FontWithFile, private val force: Boolean) {
    /**
     * Passes options and force through unchanged and returns the downloaded font file, or null.
     */
    suspend fun run(): File? = repository.downloadFontFile(options, force)
}
