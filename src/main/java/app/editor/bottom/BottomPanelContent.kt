package app.editor.bottom

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input of the element settings panel: it takes the taps on the panel, so they do not
 * reach the stage under it. [kind] is the variant of the merged pointer block (the panel uses 2).
 */
class BottomPanelContent(private val kind: Int, private val completion: Any?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures { }
    }
}
