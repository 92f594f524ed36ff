package panels

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import androidx.activity.result.ActivityResultLauncher

/** Opens the picker of [launcher] for the editor ([kind] 1: pick media for the collage). */
class LauncherAction(private val launcher: ActivityResultLauncher<Any?>, private val viewModel: OddyEditorVM, private val kind: Int) : () -> Unit {
    override fun invoke() {
        launcher.launch(null)
    }
}
