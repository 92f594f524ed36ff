/*
 * Runs one editor action on the view model, chosen by kind. Kinds 0, 2 and 6 only clear the editor
 * state. Kind 1 and any unlisted kind also deselect the stage element. Kinds 3 to 5 lock, mirror
 * or rotate the current collage.
 */
package app.editor.ui

import app.collage.CollageElement
import app.editor2.MediaRenderViewModel
import app.stage.StageView
import com.garlero.sidebyside.ui.editor.OddyEditorVM

class EditorActionLambda2(private val editorVM: OddyEditorVM, private val kind: Int) : NoArgAction {

    override fun invoke(): Any {
        when (kind) {
            0 -> editorVM.clearEditorState()
            1 -> {
                editorVM.clearEditorState()
                // The cast throws if blackCanvasState holds null or anything other than a
                // StageView.
                val stage = editorVM.blackCanvasState.value as StageView
                if (stage.selected != null) stage.selectElement(null)
            }
            2 -> editorVM.clearEditorState()
            // Does nothing when collageState holds null.
            3 -> editorVM.collageState.value?.isLocked = true
            4 -> {
                // Mirror the image horizontally around the centre of its bounds
                editorVM.collageState.value?.imageDrawer?.let {
                    // A point at centerX + 10 moves to centerX - 10, and its y stays unchanged.
                    it.matrix.postScale(-1.0f, 1.0f, it.bounds.centerX(), it.bounds.centerY())
                }
            }
            5 -> editorVM.collageState.value?.rotate(90f)
            6 -> editorVM.clearEditorState()
            else -> {
                editorVM.clearEditorState()
                val stage = editorVM.blackCanvasState.value as StageView
                if (stage.selected != null) stage.selectElement(null)
            }
        }
        return Unit
    }
}
