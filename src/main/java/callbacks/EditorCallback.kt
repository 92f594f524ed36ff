package callbacks

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import editor.EditorVMToggle

/** Tells the editor view model that the collage's selection changed ([kind] 7). */
class EditorCallback(private val viewModel: OddyEditorVM, private val kind: Int) : EditorVMToggle {
    override fun onSelectionChanged(selected: Boolean, imageSelected: Boolean) {
        viewModel.onCollageChanged(selected, imageSelected)
    }
}
