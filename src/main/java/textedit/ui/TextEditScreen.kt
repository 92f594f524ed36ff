/*
 * Shows the editing controls for the label that vm.selectedLabelFlow currently emits, and keeps a
 * local copy of its text, font size and border width. Each control writes to that copy at once and
 * then reports the new value through its callback, so the field and sliders move without waiting
 * for the view model to emit again. The copies are remembered with the label as key, so selecting
 * another label resets them from it.
 */
package textedit.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R
import com.garlero.textedit.TextEditVM

/**
 * The text entry screen: a back button, the text field of the selected label, the font size slider
 * and, when their flags are set, the colour button, the border slider, the paste button and the
 * reset button. Every change is reported through its callback.
 */
@Composable
fun TextEditScreen(
    vm: TextEditVM,
    onColorClicked: () -> Unit,
    onTextChanged: (String) -> Unit,
    onBackClicked: () -> Unit,
    showColorLabel: Boolean,
    showFrameLabel: Boolean,
    showClipboardLabel: Boolean,
    showResetLabel: Boolean,
    onFontSizeChanged: (Float) -> Unit,
    onFrameSelected: (Float) -> Unit,
) {
    val label by vm.selectedLabelFlow.collectAsState()
    // While label is null these start from empty text, a size of 120 and a border of 0; when a
    // different label arrives, remember recomputes them from that label.
    var text by remember(label) { mutableStateOf(label?.text ?: "") }
    var fontSize by remember(label) { mutableStateOf(label?.textSize ?: 120f) }
    var frame by remember(label) { mutableStateOf(label?.borderWidth ?: 0f) }
    // Typing, the reset button and the clipboard button all go through setText, so the local text
    // and onTextChanged always receive the same string.
    val setText: (String) -> Unit = {
        text = it
        onTextChanged(it)
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            IconButton(onClick = onBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // The weighted spacer takes all the remaining width, which pushes the colour and reset
            // buttons to the row's end.
            Spacer(Modifier.weight(1f))
            if (showColorLabel) {
                TextButton(onClick = onColorClicked) { Text(stringResource(R.string.btn_color)) }
            }
            if (showResetLabel) {
                // Reset empties the text through setText, so onTextChanged is called with an empty
                // string.
                TextButton(onClick = { setText("") }) { Text(stringResource(R.string.remove)) }
            }
        }
        Box(Modifier.fillMaxWidth()) {
            OutlinedTextField(value = text, onValueChange = setText, modifier = Modifier.fillMaxWidth())
            if (showClipboardLabel) {
                // ClipBoardButton is handed setText, so whatever text it passes replaces the
                // field's text and also reaches onTextChanged.
                ClipBoardButton(setText)
            }
        }
        // The size is shown truncated by toInt, so 120.7 reads as 120.
        Text(stringResource(R.string.font_size, fontSize.toInt()))
        Slider(
            value = fontSize,
            onValueChange = {
                fontSize = it
                onFontSizeChanged(it)
            },
            valueRange = 10f..256f,
        )
        // The border slider runs from 0 to 20, and a label without a border width starts it at its
        // left end.
        if (showFrameLabel) {
            Text(stringResource(R.string.tool_border))
            Slider(
                value = frame,
                onValueChange = {
                    frame = it
                    onFrameSelected(it)
                },
                valueRange = 0f..20f,
            )
        }
    }
}
