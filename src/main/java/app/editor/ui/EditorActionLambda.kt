/*
 * Recompose callback that calls one of three editor composables again with the captured modifier
 * and editorVM. Kind 0 calls editorPanel, kind 1 calls editorControls, and any other value calls
 * editorOptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.editor.ui2.EditorComposables
import app.support2.UiHelpers
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** Recompose callback shared by three editor composables; [kind] selects which one is called again. */
class EditorActionLambda(
    val modifier: Modifier,
    val editorVM: OddyEditorVM,
    val changed: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        val kind = this.kind
        // Each branch builds its flags from changed with the lowest bit forced on. The second Int
        // parameter of invoke is ignored, so the caller's own flags never reach the composable.
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                EditorComposables.editorPanel(modifier, editorVM, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                UiHelpers.editorControls(modifier, editorVM, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                UiHelpers.editorOptions(modifier, editorVM, composer, flags)
            }
        }
    }
}
