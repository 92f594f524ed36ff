package panels

import c4.b_2
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** Opens the picker of [launcher] for the editor ([kind] 1: pick media for the collage). */
class LauncherAction(private val launcher: b_2, private val viewModel: OddyEditorVM, private val kind: Int) : () -> Unit {
    override fun invoke() {
        launcher.launch(null)
    }
}
