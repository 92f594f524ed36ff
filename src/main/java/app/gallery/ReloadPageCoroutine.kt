/*
 * Saves the grid's first visible item index through vm.saveLastScroll.
 */
package app.gallery

import com.garlero.gallerycompose.GalleryVM
import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun reloadPage(vm: GalleryVM, store: LazyGridState) {
    val h = store.firstVisibleItemIndex
    vm.saveLastScroll(h)
}
