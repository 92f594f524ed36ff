/*
 * Fills a LazyGridScope, passed in as the argument, with an optional full-width folder selector
 * followed by one cell per photo in imgs. The selector row is added only when showHeader is false.
 * Each photo cell is drawn by CacheReadCoroutine with the spacing, padding, FontLoader state and
 * click/select callbacks held in the fields.
 */
package app.gallery

import androidx.compose.foundation.lazy.grid.GridItemSpan
import functions.Function2
import functions.OneArgFunction
import functions.ThreeArgFunction
import runtime.MutableState
import com.garlero.gallerycompose.GalleryVM
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState as FontLoader

class GalleryGridBuilder(
    private val showHeader: Boolean,
    private val selectedFolder: MutableState<Any?>,
    private val folders: MutableState<Any?>,
    private val vm: GalleryVM,
    private val imgs: MutableState<Any?>,
    private val headerContent: OneArgFunction<Any?, Any?>,
    private val itemSpacing: Float,
    private val itemPadding: Float,
    private val state: FontLoader,
    private val onPhotoClick: Function2<Any?, Any?, Any?>,
    private val onPhotoSelect: ThreeArgFunction,
) : OneArgFunction<Any?, Unit>
{
    override fun invoke(p1: Any?) {

        val gridScope = p1 as LazyGridScope
        if (!showHeader){
            // Folder selector spanning the whole row above the photos
            gridScope.item("testtext", { GridItemSpan(maxLineSpan) }, null) {
                FolderSelector(selectedFolder, folders, vm)
            }
        }

        // At this point imgs must hold a List of PhotoModel, because the key lambda casts each
        // element. An empty list adds no photo cells.
        val photos = imgs.value as List<*>


                // Cells are keyed by photo path, so paths must be unique, as lazy grid keys must
                // be.
                gridScope.items(photos.size, { index ->
                    (photos[index] as PhotoModel).path
                }, null, {
                    // Every photo cell gets a null content type, so all cells share one type.
                    null
                }

                 ){
                        index ->
                    var itemPhoto = photos[index]
                    CacheReadCoroutine(
                        itemPhoto, headerContent, itemSpacing, itemPadding, state, onPhotoClick, onPhotoSelect)
                    }




    }
}
