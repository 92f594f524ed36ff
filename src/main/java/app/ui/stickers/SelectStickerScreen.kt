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

/** The sticker chooser: its header with back ([onBack]); a chosen category opens through [onCategory]. */
@Composable
fun SelectStickerScreen(onBack: () -> Any?, onCategory: (Any?) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.new_sticker_title), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        // The categories from the content server, starred ones first (StickerVM.sortFilters).
        val vm: StickerVM = hiltViewModel(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
        val categories by vm.stickerTags.collectAsState()
        LazyColumn(Modifier.fillMaxSize()) {
            items(categories.sortedWith(vm.sortFilters)) { category ->
                Text(category.title, Modifier.fillMaxWidth().clickable { onCategory(category.id) }.padding(16.dp))
            }
        }
    }
}
