package app.gallery

import Q1.i
import com.garlero.gallerycompose.GalleryVM
import f6.a_2

suspend fun ensureAllFolder(vm: GalleryVM, folderName: String) {
    val repository = vm.repository
    val params = AppModules(folderName, null)
    // repository.r must be an i; any other type throws ClassCastException.
    a_2.u(repository.r as i, params)
}
