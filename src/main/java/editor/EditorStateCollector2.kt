/*
 * Wraps a downstream collector and replaces each incoming value with editor data taken from the
 * view model, chosen by the mode fixed at construction.
 */
package editor

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import canvas.drawers.CompositeDrawer
import kotlinx.coroutines.flow.FlowCollector
import app.render3.ScaledDrawer

// mode 0 forwards the editor's layout list; any other mode forwards both canvases combined
class EditorStateCollector(
    private val delegate: FlowCollector<Any?>,
    private val editorVM: OddyEditorVM,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                (value as EditorLayoutStyle).collageLayout
                delegate.emit(editorVM.layoutList)
            }
            else -> {
                // Both canvas states are read at each emission, so the combined drawer always
                // reflects the current white and black canvases.
                val whiteDrawer = ScaledDrawer(editorVM.whiteCanvasState.value)
                val blackDrawer = ScaledDrawer(editorVM.blackCanvasState.value)
                delegate.emit(CompositeDrawer(listOf(whiteDrawer, blackDrawer)))
            }
        }
    }
}
