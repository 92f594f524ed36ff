package app.panels

import app.stagelabel.StagePathLabel
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** Editor callback; kind 8 is told the label selected on the stage (null when none). */
class EditorCallback(private val editorVM: OddyEditorVM, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            8 -> {
                val label = value as StagePathLabel?
                if (label != null) editorVM.editingLabel = label
            }
            else -> throw IllegalArgumentException("EditorCallback kind $kind")
        }
        return Unit
    }
}
