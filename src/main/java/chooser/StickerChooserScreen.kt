package chooser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garlero.choosesticker.StickerChooseViewModel
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView
import kotlinx.coroutines.launch
import sticker.SaveStickerCoroutine

/**
 * The GIF sticker chooser: a search field driving the chooser's search and the GIF service's grid
 * of its results (trending until the first search). A picked GIF is saved to the app's files
 * (SaveStickerCoroutine) and its file path goes to onSelect.
 */
@Composable
fun StickerChooserScreen(modifier: Modifier, onSelect: (Any?) -> Any?) {
    val owner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
    val vm: StickerChooseViewModel = viewModel(viewModelStoreOwner = owner)
    val content by vm.stickersFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val currentOnSelect by rememberUpdatedState(onSelect)
    // Each saved GIF file comes back through the search tracker.
    LaunchedEffect(vm) {
        vm.searchTracker.pickedFiles.collect { file -> currentOnSelect(file.absolutePath) }
    }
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
        AndroidView(
            factory = { context ->
                SmartGridRecyclerView(context).apply {
                    onMediaSelected = { media -> scope.launch(kotlinx.coroutines.Dispatchers.Main) { SaveStickerCoroutine(vm, media)() } }
                }
            },
            update = { grid -> grid.updateGridResults(content) },
            modifier = Modifier.fillMaxSize().padding(top = 8.dp),
        )
    }
}
