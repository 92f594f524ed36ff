package app.ui.stickercategory

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import coil.compose.AsyncImage
import com.garlero.staticsticker.StickerVM

/**
 * The stickers of category [categoryId]: its header with back ([onBack]) and the snackbar host of
 * [snackbarHostState]; a chosen sticker goes to [onSelect].
 */
@Composable
fun StickerCategoryScreen(
    categoryId: Int,
    isPremium: Boolean,
    onSelect: (Any?) -> Unit,
    modifier: Modifier?,
    header: (@Composable () -> Unit)?,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Any?,
) {
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.sticker_title_stickers), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        header?.invoke()
        // The category's stickers from the content server; a tap picks one.
        val vm: StickerVM = hiltViewModel(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
        val stickers by remember(vm, categoryId) { vm.stickers(categoryId) }.collectAsState()
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1f)) {
            items(stickers) { sticker ->
                AsyncImage(sticker.thumbnailImageUrl, sticker.id.toString(), Modifier.aspectRatio(1f).padding(4.dp).clickable { onSelect(sticker) })
            }
        }
        SnackbarHost(snackbarHostState)
    }
}
