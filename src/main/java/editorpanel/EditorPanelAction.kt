/*
 * Starts replacing a photo in a way that depends on the controller's type: a ServiceHolder goes
 * through MediaChooserLambda kind 1 with the editor view model, and an ActivityResultLauncher
 * opens a picker for any image type.
 */
package editorpanel

import androidx.activity.result.ActivityResultLauncher
import app.editor.MediaChooserLambda
import app.support2.ServiceHolder
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** Replaces the selected cell's photo: opens the controller's picker (kind 1). */
class EditorPanelAction(private val controller: Any?, private val editorVM: OddyEditorVM, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any other controller, null included, throws IllegalArgumentException naming it.
        when (controller) {
            is ServiceHolder -> MediaChooserLambda(controller, editorVM, 1).invoke()
            is ActivityResultLauncher<*> -> {
                @Suppress("UNCHECKED_CAST")
                (controller as ActivityResultLauncher<String>).launch("image/*")
            }
            else -> throw IllegalArgumentException("EditorPanelAction controller $controller")
        }
    }
}
