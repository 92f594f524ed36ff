/*
 * Edits the repository's preference store with a SaveFolderAction made from folderName and null,
 * cast to the block type that edit expects.
 */
package app.gallery

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.garlero.gallerycompose.GalleryVM

suspend fun ensureAllFolder(vm: GalleryVM, folderName: String) {
    val repository = vm.repository
    val params = SaveFolderAction(folderName, null)
    // Stores folderName as the folder last shown.
    @Suppress("UNCHECKED_CAST")
    repository.r.edit(params as suspend (MutablePreferences) -> Unit)
}
