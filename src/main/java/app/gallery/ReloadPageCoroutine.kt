package app.gallery

import E.F_2
import com.garlero.gallerycompose.GalleryVM

suspend fun reloadPage(vm: GalleryVM, store: F_2) {
    // Records the value read from store as the view model's last scroll.
    val h = store.firstVisibleItemIndex
    vm.saveLastScroll(h)
}
