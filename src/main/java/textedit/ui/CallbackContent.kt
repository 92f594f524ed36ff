package textedit.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import com.garlero.sidebyside.R

/**
 * The labelled form of the paste button: a text button at the bottom end of the box that hands the
 * clipboard's text to [onPasteClicked]; an empty clipboard does nothing.
 */
@Composable
fun BoxScope.CallbackContent(onPasteClicked: (String) -> Unit) {
    val clipboard = LocalClipboardManager.current
    TextButton(
        onClick = {
            val text = clipboard.getText()?.text
            if (!text.isNullOrEmpty()) {
                onPasteClicked(text)
            }
        },
        modifier = Modifier.align(Alignment.BottomEnd),
    ) {
        Text(stringResource(R.string.btn_clipboard))
    }
}
