package app.data.sync

import app.font.FontWithFile

internal class ApplySettingsCoroutine(private val repository: FontsContentRepoImpl, private val options: FontWithFile, private val force: Boolean) {
    /**
     * Passes options and force through unchanged and returns the resolved font.
     */
    suspend fun run(): FontWithFile = repository.resolveFontFile(options, force)
}
