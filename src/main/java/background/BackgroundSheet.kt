/*
 * Draws the background picker from the BackgroundVm's category flow. The view model is found
 * through the view tree's ViewModelStoreOwner rather than the composition's. Categories render as
 * a vertical list, each with an optional bold title and a horizontal row of 96dp rounded
 * thumbnails loaded by Coil. Tapping a thumbnail reports that url and the category's premium flag
 * through onSelect.
 */
package background

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose.ItemAction
import coil.compose.AsyncImage
import com.ixnerex.backgrounds.ui.BackgroundVm

/**
 * The background picker: the background categories, each a row of images. A tap hands
 * (SELECT, image url, whether the category is premium) to onSelect. The flags choose optional
 * parts of the sheet (copy and download actions, a search field, a close button); the editor
 * shows none of them.
 */
@Composable
fun BackgroundSheet(
    onSelect: (ItemAction, String, Boolean) -> Unit,
    showCopy: Boolean,
    showDownload: Boolean,
    showTitles: Boolean,
    showClose: Boolean,
) {
    // checkNotNull throws IllegalStateException when the hosting view has no ViewModelStoreOwner
    // in its tree.
    val owner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
    val vm: BackgroundVm = viewModel(viewModelStoreOwner = owner)
    // Remembering keyed on vm keeps the same Flow across recompositions, so collectAsState does
    // not restart collection each time.
    val categoriesFlow = remember(vm) { vm.observeCategories() }
    // Starts as an empty list, so the sheet draws nothing until the first emission arrives.
    val categories by categoriesFlow.collectAsState(initial = emptyList())
    LazyColumn(Modifier.fillMaxSize().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Sorted again by position on every recomposition. The category id is the lazy key, so ids
        // must be unique within the list.
        items(categories.sortedBy { it.position }, key = { it.id }) { category ->
            Column {
                if (showTitles) {
                    Text(category.title, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), fontWeight = FontWeight.Bold)
                }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp)) {
                    // Each url is an item without a key, so thumbnails are tracked by their index
                    // within the row.
                    items(category.images) { url ->
                        AsyncImage(
                            model = url,
                            contentDescription = category.title,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.size(96.dp).clip(RoundedCornerShape(8.dp))
                                .clickable { onSelect(ItemAction.SELECT, url, category.premium) },
                        )
                    }
                }
            }
        }
    }
}
