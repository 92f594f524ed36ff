/*
 * Shows the current folder and lets the user switch it from a dropdown. The folder names are
 * rebuilt from folders on every recomposition, the current pick lives in the caller's
 * selectedFolder, and only the menu's open flag is kept here. Picking a name stores it, then
 * starts ensureAllFolder in the view model's scope.
 */
package app.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.garlero.gallerycompose.GalleryVM
import kotlinx.coroutines.launch

/**
 * The folder chooser above the gallery grid: shows the folder in selectedFolder and, when tapped,
 * lists the folders (the names in folders, "All" first); a picked folder is stored as the one to
 * show, which the gallery then filters by.
 */
@Composable
fun FolderSelector(selectedFolder: MutableState<Any?>, folders: MutableState<Any?>, vm: GalleryVM) {
    var open by remember { mutableStateOf(false) }
    // A Map gives its keys, a Collection its elements, and anything else (null included) gives
    // nothing; "All" is then added and duplicates dropped. Sorting on it != "All" puts "All"
    // first, since false sorts before true, and the rest follow ignoring case: ["camera", "All",
    // "Downloads"] becomes ["All", "camera", "Downloads"].
    val names = when (val all = folders.value) {
        is Map<*, *> -> all.keys.map { it.toString() }
        is Collection<*> -> all.map { it.toString() }
        else -> emptyList()
    }.plus("All").distinct().sortedWith(compareBy<String> { it != "All" }.thenBy { it.lowercase() })
    Box {
        Row(
            modifier = Modifier.clickable { open = true }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While nothing has been picked yet (null), the label reads "All".
            Text(text = (selectedFolder.value ?: "All").toString())
            Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
        }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // The menu closes and the selection changes at once, so the label updates on the next
            // frame; ensureAllFolder runs later in viewModelScope, which outlives this composable.
            names.forEach { name ->
                DropdownMenuItem(
                    text = { Text(text = name) },
                    onClick = {
                        open = false
                        selectedFolder.value = name
                        vm.viewModelScope.launch { ensureAllFolder(vm, name) }
                    },
                )
            }
        }
    }
}
