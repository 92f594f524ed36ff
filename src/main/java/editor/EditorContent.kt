/*
 * Renders the editor panel by forwarding the view model and control parameters to c_2.c. The
 * default panel height is chained after the caller's modifier.
 */
package editor

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import controls.PanelSizeConstants

object EditorContent {
    @Composable
    fun render(
        editorVM: OddyEditorVM,
        modifier: Modifier,
        editorControlParams: EditorControlsParams
    ) {
        c_2.c(
            editorVM,
            modifier.height(PanelSizeConstants.DefaultPanelHeight),
            editorControlParams
        )
    }
}
