/*
 * When the list is non-empty and lacks the current bucket filter, launches a save of "All" as last
 * folder.
 */
package app.gallery

import androidx.lifecycle.viewModelScope
import com.garlero.gallerycompose.GalleryVM
import kotlinx.coroutines.launch

suspend fun loadFolderList(files: List<String>, vm: GalleryVM) {
    if (files.isNotEmpty()) {
        val currentBucket = vm.bucketFilter.value as String
        if (!files.contains(currentBucket)) {
            vm.viewModelScope.launch { ensureAllFolder(vm, "All") }
        }
    }
}
