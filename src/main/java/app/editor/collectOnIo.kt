package app.editor

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Told each change of the text editor's open flag: when the editor closes, the label it edited is
 * unlocked and dropped from the view model, and the stages redraw.
 */
internal fun collectOnIo(viewModel: OddyEditorVM): FlowCollector<Any?> = FlowCollector { open ->
    if (open != true) {
        viewModel.editingLabel?.locked = false
        viewModel.editingLabel = null
    }
    viewModel.repaint()
}
