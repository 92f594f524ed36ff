/*
 * Draws one sticker cell of a lazy grid. It is called with four untyped arguments: the item scope,
 * the index, the composer and the changed mask. The sticker at that index is read from the
 * stickers state and drawn through a colour filter taken from tintColorState. The thumbnail URL is
 * used unless it is empty. Taps and long presses go to StickerClickAction with a long-press flag.
 * The cell's menu is open only while showMenuPosition holds this index, and every menu action sets
 * it back to -1.
 */
package app.sticker.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.model.ColorPalette
import app.sticker.StickerEntity
import app.ui.compose.ColorState
import coil.compose.AsyncImage
import com.garlero.staticsticker.StickerVM

/**
 * One cell of the sticker grid, in lowered form (scope, index, composer, changed): the sticker at
 * that index drawn in the chosen tint. A click picks it; a long click opens its menu (pick, edit,
 * delete), which only one cell shows at a time through [showMenuPosition].
 */
class StickerGridItem(
    private val tintColorState: ColorState,
    private val onStickerClick: (Any?) -> Any?,
    private val onStickerEdit: (Any?) -> Any?,
    private val onStickerDelete: (Any?) -> Any?,
    private val stickers: MutableState<Collection<*>>,
    private val showMenuPosition: MutableState<Int>,
    private val stickerVM: StickerVM,
    private val useDarkIcons: Boolean,
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * p1, the item scope, is not read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // The cell is skipped only when the changed mask matches this pattern and the composer
        // allows skipping. Otherwise it is drawn again.
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The sticker is looked up at composition time. An index at or past the collection's
            // size throws, and so does an element that is not a StickerEntity.
            val sticker = stickers.value.elementAt(index) as StickerEntity
            val content: @Composable () -> Unit = { Cell(index, sticker) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Cell(index: Int, sticker: StickerEntity) {
        // The tint is read on each composition, so a new palette choice redraws the cell.
        val tint = tintColorState.getColor()
        // The default palette means "no tint": the sticker keeps its own colours.
        val filter = if (tint == ColorPalette.DEFAULT || tint == ColorPalette.NONE) {
            null
        } else {
            // SrcIn paints the tint only where the sticker has pixels, so the sticker's shape is
            // filled with the solid tint colour and its alpha is kept.
            ColorFilter.tint(Color(tint.color), BlendMode.SrcIn)
        }
        // The menu icons are black when useDarkIcons is set and white otherwise.
        val iconTint = if (useDarkIcons) Color.Black else Color.White
        Box(
            Modifier
                .aspectRatio(1f)
                .padding(4.dp)
                .combinedClickable(
                    onClick = { StickerClickAction(false, index, stickerVM, sticker, onStickerClick, showMenuPosition).invoke() },
                    onLongClick = { StickerClickAction(true, index, stickerVM, sticker, onStickerClick, showMenuPosition).invoke() },
                )
        ) {
            // If a sticker has an empty thumbnailImageUrl, its full imageUrl is loaded instead.
            AsyncImage(
                model = sticker.thumbnailImageUrl.ifEmpty { sticker.imageUrl },
                contentDescription = sticker.id.toString(),
                modifier = Modifier.fillMaxSize(),
                colorFilter = filter,
            )
            // Sticker indices start at 0, so the -1 set on dismiss matches no cell and closes
            // every menu. Matching on index keeps at most one menu open in the grid.
            DropdownMenu(
                expanded = showMenuPosition.value == index,
                onDismissRequest = { showMenuPosition.value = -1 },
            ) {
                // The pick item shows the thumbnail with the same colour filter as the cell. Its
                // click hands the sticker, the click callback and the menu state to
                // StickerRemoveAction with kind 0.
                DropdownMenuItem(
                    text = {},
                    leadingIcon = {
                        AsyncImage(model = sticker.thumbnailImageUrl, contentDescription = null, colorFilter = filter)
                    },
                    onClick = { StickerRemoveAction(stickerVM, sticker, onStickerClick, showMenuPosition, 0).invoke() },
                )
                // The menu is closed before onStickerEdit runs, so it is already shut if the
                // callback moves to another screen.
                DropdownMenuItem(
                    text = {},
                    leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null, tint = iconTint) },
                    onClick = {
                        showMenuPosition.value = -1
                        onStickerEdit(sticker)
                    },
                )
                // Delete follows the same order as edit: it closes the menu first, then passes the
                // sticker to onStickerDelete.
                DropdownMenuItem(
                    text = {},
                    leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null, tint = iconTint) },
                    onClick = {
                        showMenuPosition.value = -1
                        onStickerDelete(sticker)
                    },
                )
            }
        }
    }
}
