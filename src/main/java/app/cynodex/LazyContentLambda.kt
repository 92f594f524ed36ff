package app.cynodex

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.gallery.ui.MediaActionHandler
import app.gallery.ui.MediaItemList
import app.gallery.ui.SongCategory
import app.ui.compose.ItemAction

/**
 * Lazy row content of one collection section: one card per item (uiKey 1). A tapped card goes to
 * onItemClick with the item's lock flag; while expanded, a tap opens the card's menu first.
 */
class LazyContentLambda(
    val uiKey: Int,
    val items: List<SongCategory>,
    val onItemClick: (ItemAction, String, Boolean) -> Unit,
    val expanded: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val urls = items.map { it.url }
        scope.items(items.size, key = { index -> "$uiKey-${items[index].id}" }) { index ->
            val menuPosition = remember { mutableStateOf(-1) }
            val handler = MediaActionHandler(items[index], false, false, false, onItemClick) {}
            MediaItemList(urls, expanded, handler, menuPosition)(index)
        }
    }
}
