/*
 * Provides a paste button that hands the current clipboard text to a callback, and a private
 * selector that shows either that button or CallbackContent depending on an integer type.
 */
package textedit.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garlero.sidebyside.R

@Composable
private fun BoxScope.ClipBoardButtonContent(type: Int, onPasteClicked: (String) -> Unit) {
    // Only type 0 shows the paste button; every other value goes to CallbackContent, which
    // receives the same callback.
    when (type) {
        0 -> ClipBoardButton(onPasteClicked)
        else -> CallbackContent(onPasteClicked)
    }
}

/**
 * A paste button at the bottom end of the box: a tap hands the clipboard's text to
 * [onPasteClicked]; an empty clipboard does nothing.
 */
@Composable
fun BoxScope.ClipBoardButton(onPasteClicked: (String) -> Unit) {
    // Only the clipboard manager is captured here; its text is read inside onClick, so each tap
    // uses what the clipboard holds at that moment.
    val clipboard = LocalClipboardManager.current
    IconButton(
        onClick = {
            val text = clipboard.getText()?.text
            if (!text.isNullOrEmpty()) {
                onPasteClicked(text)
            }
        },
        modifier = Modifier.align(Alignment.BottomEnd),
    ) {
        Icon(painterResource(R.drawable.ic_copy_to_clipboard), contentDescription = stringResource(R.string.btn_clipboard))
    }
}
