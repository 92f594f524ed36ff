/*
 * Click handler for the editor bar's menu button that flips the shared menuOpen state each time it
 * is invoked.
 */
package menus

import actions.ActionHandler
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import helpers.ActivityHelper

/** The editor bar's menu button: opens or closes the menu. */
class MenuAction(
    private val uiState: State<Any?>,
    private val actions: ActionHandler,
    private val activity: Activity,
    private val helper: ActivityHelper,
    private val menuOpen: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any value other than true counts as closed, so a null or missing state opens the menu on
        // the first click.
        menuOpen.value = menuOpen.value != true
    }
}
