/*
 * Lists the sticker categories of a StickerVM taken from the view's ViewModelStoreOwner, under a
 * back bar and two sort labels. The labels only call setSort with a StickerSort ordinal. Which
 * label is bold follows sortOrder as the view model reports it back. The badge label can also
 * clear the new badge through newBadgeSeen. Each row shows the category's thumbnail, tinted with
 * its stored tint, and its title; a tap passes category.id to onCategory.
 */
package app.ui.stickers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garlero.sidebyside.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.garlero.staticsticker.StickerVM
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import app.model.ColorPalette
import coil.compose.AsyncImage
import sorting.StickerSort

/**
 * The sticker chooser: its header with back ([onBack]), the order of the categories (popular, or
 * newest first, which the "new" badge also chooses) and the categories; a chosen one opens through
 * [onCategory].
 */
@Composable
fun SelectStickerScreen(onBack: () -> Any?, onCategory: (Any?) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // onBack's result is ignored; the click only calls it.
            IconButton(onClick = { onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.sticker_title_stickers), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        // The categories from the content server in the chosen order (StickerVM.sortedTags).
        val vm: StickerVM = hiltViewModel(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
        // All three flows are collected as state, so any emission recomposes the sort labels and
        // the list.
        val categories by vm.sortedTags.collectAsState()
        val sort by vm.sortOrder.collectAsState()
        val badge by vm.newBadgeTitle.collectAsState()
        // Only the NEW ordinal counts as newest; any other sortOrder value makes the popular label
        // bold.
        val newest = sort == StickerSort.NEW.ordinal
        // With an empty badge, the second label falls back to new_sticker_title formatted with the
        // stickers title and uses the default colour. With a badge, it shows the badge text in the
        // primary colour.
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.sticker_title_popular), Modifier.clickable { vm.setSort(StickerSort.POPULAR.ordinal) }, fontWeight = if (newest) null else FontWeight.Bold)
            // The badge names a category created since it was last opened; opening it sorts the newest first.
            Text(
                badge.ifEmpty { stringResource(R.string.new_sticker_title, stringResource(R.string.sticker_title_stickers)) },
                Modifier.clickable { if (badge.isNotEmpty()) vm.newBadgeSeen(); vm.setSort(StickerSort.NEW.ordinal) },
                color = if (badge.isNotEmpty()) MaterialTheme.colorScheme.primary else Color.Unspecified,
                fontWeight = if (newest) FontWeight.Bold else null,
            )
        }
        // fillMaxSize here takes the height left under the two rows.
        LazyColumn(Modifier.fillMaxSize()) {
            items(categories) { category ->
                Row(Modifier.fillMaxWidth().clickable { onCategory(category.id) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The category's image in the tint last chosen for its stickers (none for the default).
                    val tint = category.centerImgTintColor.takeIf { it != ColorPalette.DEFAULT && it != ColorPalette.NONE }
                    // The 40dp thumbnail gets no filter for DEFAULT or NONE and keeps its own
                    // colours; any other tint recolours it through ColorFilter.tint.
                    AsyncImage(category.thumbnailImageUrl, null, Modifier.size(40.dp), colorFilter = tint?.let { ColorFilter.tint(Color(it.color)) })
                    Text(category.title, Modifier.padding(start = 16.dp))
                }
            }
        }
    }
}
