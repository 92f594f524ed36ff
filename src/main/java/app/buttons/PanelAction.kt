package app.buttons

import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** Editor panel action: kind 1 closes the cell tools (drops the selection), 2 closes the dialog. */
class PanelAction(private val editorVM: OddyEditorVM, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> editorVM.clearEditorState()
            else -> editorVM.dialogVisible.value = false
        }
    }
}
