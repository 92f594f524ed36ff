package app.panels

import app.editor2.CachedImageUrlListener
import app.stage.LayoutParams
import app.stagelabel.StagePathLabel
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import resource.BitmapElement

/**
 * Editor callback. Kind 6 is told the logo the logo chooser made (its uri or path): the logo is
 * added to the elements stage as a bitmap element of type "logo". Kind 8 is told the label
 * selected on the stage (null when none).
 */
class EditorCallback(private val editorVM: OddyEditorVM, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            6 -> {
                val path = value?.toString()
                if (!path.isNullOrEmpty()) {
                    val element = BitmapElement(CachedImageUrlListener(editorVM, false), HashMap())
                    element.metaData["type"] = "logo"
                    element.loadFromPath(path)
                    editorVM.stageState.stageView.value.addElement(element, LayoutParams())
                    editorVM.repaint()
                }
            }
            8 -> {
                val label = value as StagePathLabel?
                if (label != null) editorVM.editingLabel = label
            }
            else -> throw IllegalArgumentException("EditorCallback kind $kind")
        }
        return Unit
    }
}
