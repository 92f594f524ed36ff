package editorbar

import actions.ActionHandler
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import helpers.ActivityHelper

/** The editor bar's main button: hands the current editor state to [actions] and closes the menu. */
class BarAction(
    private val uiState: State<Any?>,
    private val actions: ActionHandler,
    private val viewModel: OddyEditorVM,
    private val menuOpen: MutableState<Any?>,
    private val activity: Activity,
    private val helper: ActivityHelper,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        actions.handle(uiState.value)
        menuOpen.value = false
    }
}
