package chooser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garlero.choosesticker.StickerChooseViewModel

/**
 * The GIF sticker chooser: a search field driving the chooser's search; the results are the GIF
 * service's grid, whose picks (the GIF's file uri) go to onSelect.
 */
@Composable
fun StickerChooserScreen(modifier: Modifier, onSelect: (Any?) -> Any?) {
    val owner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
    val vm: StickerChooseViewModel = viewModel(viewModelStoreOwner = owner)
    Column(modifier.padding(16.dp)) {
        OutlinedTextField(
            value = vm.searchFieldState.value,
            onValueChange = {
                vm.searchFieldState.value = it
                vm.search(it.text)
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text("GIPHY") },
        )
    }
}
