package app.mediapicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.MediaGridPicker
import com.garlero.sidebyside.R

/**
 * The media chooser with its sources: a header with back ([onBack]) and the source chips
 * ([options], [selectedOption]; a tap goes to [onOptionSelected]), then the grid of [media] of
 * which up to [maxCount] are picked and handed to [onPicked].
 */
@Composable
fun MediaPickerScreen(
    modifier: Modifier?,
    media: Any?,
    onPicked: (Any?) -> Unit,
    onBack: () -> Unit,
    onOptionSelected: (Any?) -> Unit,
    selection: Any?,
    multiple: Boolean,
    options: Any?,
    maxCount: Int,
    selectedOption: Any?,
    header: (@Composable () -> Unit)?,
    showSources: Boolean,
    sheetState: Any?,
) {
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.select_media_resource))
        }
        Row(Modifier.padding(horizontal = 8.dp)) {
            for (option in (options as? List<*>).orEmpty()) {
                FilterChip(
                    selected = option == selectedOption,
                    onClick = { onOptionSelected(option) },
                    label = { Text(option.toString()) },
                    modifier = Modifier.padding(4.dp),
                )
            }
        }
        MediaGridPicker(Modifier.weight(1f), if (multiple) maxCount else 1, media, header, null, onPicked)
    }
}
