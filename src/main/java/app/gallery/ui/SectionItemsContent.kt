package app.gallery.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.ItemAction

/**
 * One row of the background list: the picture at an index of backgrounds, which is shown only
 * when showBackgrounds is set; the last row adds a footer button (showFooter) calling
 * onFooterClick. showStickers and showEmojis add the picture's id under it.
 */
class SectionItemsContent(
    val backgrounds: List<SongCategory>,
    val showBackgrounds: Boolean,
    val showStickers: Boolean,
    val expanded: Boolean,
    val showEmojis: Boolean,
    val showFooter: Boolean,
    val itemRenderer: (ItemAction, String, Boolean) -> Unit,
    val onFooterClick: () -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        val item = backgrounds[index]
        if (showBackgrounds) {
            val menuPosition = remember { mutableStateOf(-1) }
            MediaItemList(
                listOf(item.url),
                expanded,
                { action, url -> itemRenderer(action, url, item.isLocked) },
                menuPosition,
            )(0)
            if (showStickers || showEmojis) {
                Text(text = item.id, modifier = Modifier.padding(horizontal = 4.dp))
            }
        }
        if (showFooter && index == backgrounds.lastIndex) {
            IconButton(onClick = onFooterClick, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                Icon(imageVector = Icons.Default.Add, contentDescription = "more", modifier = Modifier.size(24.dp))
            }
        }
    }
}
