package app.editor

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Told each change of the editor's saved tool tab: switching tools drops the current selection.
 * The first value (the tab restored on entry) changes nothing.
 */
internal fun collectSettingsOnIo(viewModel: OddyEditorVM): FlowCollector<Any?> {
    var first = true
    return FlowCollector {
        if (first) {
            first = false
        } else {
            viewModel.clearEditorState()
        }
    }
}
