package editoractions

import app.editor.ui.EditorActionLambda2
import app.media.CallbackAction
import androidx.compose.runtime.mutableStateOf
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** A collage cell tool: kind 3 swaps the selected cell with the candidate, 4 mirrors, 5 rotates. */
class EditorVmAction(private val editorVM: OddyEditorVM, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> CallbackAction(editorVM, 14, mutableStateOf(true)).invoke()
            4 -> EditorActionLambda2(editorVM, 4).invoke()
            else -> EditorActionLambda2(editorVM, 5).invoke()
        }
        editorVM.repaint()
    }
}
