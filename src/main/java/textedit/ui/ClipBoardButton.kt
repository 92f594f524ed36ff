package textedit.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
private fun BoxScope.ClipBoardButtonContent(type: Int, onPasteClicked: (String) -> Unit) {
    // Type 0 shows the paste button; any other value uses CallbackContent.
    when (type) {
        0 -> ClipBoardButton(onPasteClicked)
        else -> CallbackContent(onPasteClicked)
    }
}
