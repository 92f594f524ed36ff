/*
 * Shows one row of a font list, picked out of items by its position. A tap writes the row's item
 * into the shared currentFont state and then passes it to onFontSelected, so the highlight and the
 * caller's own handling both follow the same tap.
 */
@file:JvmName("FontListItemContent")

package textedit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.render.RenderActionAdapter
import app.sticker.ui.FontPickerAction
import com.ixnerex.fontly.FontsVM

/** The font at index of items: its name, highlighted when it is the current font; a tap picks it. */
@Composable
fun FontListItem(
    index: Int,
    items: List<FontListItem>,
    changeFontStarredState: RenderActionAdapter,
    currentFont: MutableState<Any?>,
    fontVM: FontsVM,
    onFontSelected: FontPickerAction,
) {
    // index must lie within items, or the list access throws.
    val item = items[index]
    // The match is data-class equality on FontListItem, so any item with the same id, name, path
    // and starred flag counts as current, while the same font with a changed starred flag does
    // not.
    val current = currentFont.value == item
    Row(
        Modifier.fillMaxWidth().clickable {
            currentFont.value = item
            onFontSelected(item)
        }.padding(12.dp),
    ) {
        Text(
            item.name,
            color = if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        )
    }
}
