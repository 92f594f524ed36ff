/*
 * Routes two-argument editor callbacks to OddyEditorVM, with kind choosing how the untyped
 * arguments are cast: kind 0 handles a label tap or selection, kind 1 applies a color at an index,
 * and any other kind removes at an index. Casts are unchecked, so a caller must pass the types its
 * kind expects or a ClassCastException follows.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import resource.BitmapElement
import app.stage.ElementColorModel
import app.stagelabel.StagePathLabel
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.launch

class OddyEditorLambda(
    private val editorVM: OddyEditorVM,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val pathLabel = p1 as StagePathLabel
                // A null index means a plain selection and a non-null one means a click at that
                // index.
                val index = p2 as Int?
                if(index != null)
                    editorVM.stageLabelClicked(pathLabel, index)
                else
                    editorVM.stageLabelSelected(pathLabel)
                // Runs after either call. TextEditLambda sets locked on a label it hands to text
                // editing, and this clears it on the editor's current label, if there is one.
                editorVM.editingLabel?.locked = false
            }
            1 -> {
                val index = p1 as Int
                val model = p2 as ElementColorModel
                editorVM.viewModelScope.launch {
                    editorVM.applyColor(index, model)
                }
            }
            else -> {
                val index = p1 as Int
                val model = p2 as ElementColorModel
                val element = editorVM.selectedElement()
                if (element is BitmapElement) {
                    editorVM.removeElement(element)
                }

                // The coroutine is not awaited, so clearEditorState runs without waiting for
                // removeAt to finish.
                editorVM.viewModelScope.launch {
                    editorVM.removeAt(index, model)
                }


                editorVM.clearEditorState()
            }
        }
    }
}
