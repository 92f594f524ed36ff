/*
 * Handles the download states for one font. It logs completion and errors, and keeps the
 * repository's downloads map current. A Progress state stores its progress under the font id, and
 * an error or completion removes that entry.
 */
package app.fonts2

import android.util.Log
import app.download.Completed
import app.download.DownloadState
import app.util.Error as ErrorResult
import app.download.Progress
import app.font.FontInfo

class DownloadStateHandler(
    private val repository: FontsRepository,
    private val font: FontInfo
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun await(result: Any?) {
        val state = result as DownloadState

        if (state == Completed) {
            Log.d("FilesManager", "Download success")
        }

        val isError = state is ErrorResult

        if (isError) {
            Log.d("FilesManager", "Download error")
        }

        if (state is Progress) {
            // A copy of the map is edited and assigned back, so the current map object is never
            // changed in place.
            val downloads = (repository.downloads.value as Map<Int, Int>).toMutableMap()
            downloads[font.id] = state.progress
            repository.downloads.value = downloads
        }

        if (isError || state is Completed) {
            // удаляем закачку
            val downloads = (repository.downloads.value as Map<Int, Int>).toMutableMap()
            downloads.remove(font.id)
            repository.downloads.value = downloads
        }
    }
}
