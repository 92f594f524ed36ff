/*
 * Launches LoadGalleryMediaAction for the mode on the view model's scope with a new map and list.
 * It then collects mediaItems into an EventCollector bound to the grid state.
 */
package app.gallery

import Ne.P_2
import androidx.lifecycle.viewModelScope
import com.garlero.gallerycompose.GalleryVM
import app.di.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun loadItems(vm: GalleryVM, mode: ItemCallback, store: LazyGridState) {
    val map = HashMap<Any, Any>()
    val list = ArrayList<Any>()
    list.clear()
    map.clear()
    vm.viewModelScope.launch(
        P_2.c,
        block = LoadGalleryMediaAction(mode, vm, map, list, null) as suspend CoroutineScope.() -> Unit
    )
    val collector = EventCollector(store, 5)
    // Suspends here for as long as mediaItems is being collected.
    vm.mediaItems.collect(collector)
}
