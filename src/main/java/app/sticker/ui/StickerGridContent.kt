/*
 * Fills a lazy grid with one cell per entry in the stickers state. It reads the collection's
 * current size and gives gridScope.items one StickerGridItem as the content of every cell. That
 * item carries the tint state, the click, edit and delete callbacks, the stickers and menu
 * position states, the view model and the icon flag.
 */
package app.sticker.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import Y.Z_2
import app.ui.compose.ColorState
import com.garlero.staticsticker.StickerVM

class StickerGridContent(
    private val tintColorState: ColorState,
    private val onStickerClick: (Any?) -> Any?,
    private val onStickerEdit: (Any?) -> Any?,
    private val onStickerDelete: (Any?) -> Any?,
    private val stickers: Z_2<Collection<*>>,
    private val showMenuPosition: Z_2<Int>,
    private val stickerVM: StickerVM,
    private val useDarkIcons: Boolean
) : (LazyGridScope) -> Any? {
    override fun invoke(gridScope: LazyGridScope): Any? {
        // The size is read once per invocation; an empty collection gives zero cells, and a later
        // change in size is seen only when this lambda runs again.
        val count = stickers.value.size
        val itemContent = StickerGridItem(
            tintColorState,
            onStickerClick,
            onStickerEdit,
            onStickerDelete,
            stickers,
            showMenuPosition,
            stickerVM,
            useDarkIcons
        )
        // g0.a_2 wraps the item content, and the result is cast to the composable item signature
        // that items expects.
        gridScope.items(count, itemContent = g0.a_2(2110544704, itemContent, true) as @Composable LazyGridItemScope.(Int) -> Unit)
        return Unit
    }
}
