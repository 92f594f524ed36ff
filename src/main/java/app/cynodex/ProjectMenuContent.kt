/*
 * Implements the menu's content lambda type, taking the column scope, composer and changed flags
 * as plain arguments, so a dropdown can call it to lay out its items. Both items are emitted into
 * the caller's current group through the same composer.
 */
package app.cynodex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.project.ProjectRef
import com.garlero.sidebyside.R

/**
 * The dropdown menu of a project card: rename hands [project] to [onRename], delete to [onDelete];
 * either closes the menu by setting [menuState] to false first.
 */
class ProjectMenuContent(
    val onRename: (Any?) -> Any?,
    val project: ProjectRef,
    val onDelete: (Any?) -> Any?,
    val menuState: MutableState<*>,
) : (ColumnScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the composer reports skipping and the masked flags match, the items from the last
        // composition stay in place and nothing new is emitted; otherwise both items are built
        // again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A star-projected state cannot be written to, so it is cast to accept the false value
        // that each click stores before calling back.
        val state = menuState as MutableState<Any?>
        // The item list is written as a composable lambda, then run at once with the caller's
        // composer and a changed value of 0.
        val body: @Composable () -> Unit = {
            DropdownMenuItem(onClick = {
                state.value = false
                onRename(project)
            }) {
                Text("Rename")
            }
            DropdownMenuItem(onClick = {
                state.value = false
                onDelete(project)
            }) {
                Text(stringResource(R.string.btn_delete))
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
