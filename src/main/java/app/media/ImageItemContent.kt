/*
 * Composes one lazy row item: the image found at the item's index, clipped, cropped and clickable
 * only while enabled. A tap first clears the menu state, then passes the index and the image to
 * onSelected.
 */
package app.media

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Item of an image row: the image at the item's index; a tap hands (index, image) to onSelected
 * and clears the open menu (showMenuPosition).
 */
class ImageItemContent(
    private val images: List<*>,
    private val enabled: Boolean,
    private val onSelected: Function2<*, *, *>,
    private val showMenuPosition: MutableState<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * index is the lazy item index, so the row's item count must not be more than images.size, or
     * images[index] throws.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The image is read once when the item composes, and the same element is both shown and
        // passed to onSelected.
        val image = images[index]
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.padding(4.dp).size(72.dp).clip(RoundedCornerShape(8.dp)).clickable(enabled = enabled) {
                    // The menu is cleared before onSelected runs, so a callback that opens a menu
                    // again leaves it open.
                    @Suppress("UNCHECKED_CAST")
                    (showMenuPosition as MutableState<Any?>).value = null
                    // onSelected is held with erased types; it receives the Int index and the list
                    // element exactly as stored.
                    @Suppress("UNCHECKED_CAST")
                    (onSelected as (Any?, Any?) -> Any?).invoke(index, image)
                },
            )
        }
        // The content runs with changed flags of 0, so nothing in it is skipped on account of
        // unchanged inputs.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
