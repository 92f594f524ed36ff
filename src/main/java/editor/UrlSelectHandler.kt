/*
 * Handles a background-sheet result: only a SELECT action sets the URL as the editor's background
 * image, and every call then pops the back stack.
 */
package editor

import androidx.navigation.NavHostController
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import app.ui.compose.ItemAction

class UrlSelectHandler(
    private val editorVM: OddyEditorVM,
    private val navController: NavHostController
): (ItemAction, String, Boolean) -> Unit {
    override fun invoke(action: ItemAction, url: String, flag: Boolean) {
        if (action == ItemAction.SELECT) {
            editorVM.setBackgroundImage(url)
        }
        navController.popBackStack()
    }
}
