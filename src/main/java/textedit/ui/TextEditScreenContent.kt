/*
 * A private wrapper that forwards all its arguments unchanged to TextEditScreen.
 */
package textedit.ui

import androidx.compose.runtime.Composable
import com.garlero.textedit.TextEditVM

@Composable
private fun TextEditScreenContent(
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
    // Arguments are passed by position, so the parameter order here must stay aligned with
    // TextEditScreen's; several share a type and would not be caught if swapped.
    TextEditScreen(vm, onColorClicked, onTextChanged, onBackClicked, showColorLabel, showFrameLabel, showClipboardLabel, showResetLabel, onFontSizeChanged, onFrameSelected)
}
