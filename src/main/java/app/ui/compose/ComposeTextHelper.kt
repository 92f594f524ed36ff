/*
 * Draws a selected template's action buttons in lowered composable form. composeTemplateContent
 * starts a restart group and lays out five toolbar buttons in one horizontally scrolling row. It
 * then registers TemplateContentLambda with every argument so the row can be recomposed on its
 * own. The buttons only forward taps to the given actions; their effect depends on the caller.
 */
package app.ui.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editor.bottom.toolbarButton
import app.editor.ui.TemplateContentLambda
import com.garlero.sidebyside.R

/** The actions row of a selected template. */
object ComposeTextHelper {
    /**
     * The template's actions in a scrolling row, lowered: edit, duplicate, one layer up, one layer
     * down and delete, each calling its action.
     */
    @JvmStatic
    fun composeTemplateContent(
        modifier: Modifier,
        onEdit: () -> Unit,
        onDuplicate: () -> Unit,
        onLayerUp: () -> Unit,
        onLayerDown: () -> Unit,
        onDelete: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val group = composer.startRestartGroup(0x2f58)
        // The row scrolls sideways so all five buttons stay reachable when modifier makes it
        // narrower than they are. Buttons are 4 dp apart and vertically centred.
        val body: @Composable () -> Unit = {
            Row(
                modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The order here is the order on screen; edit, up, down and delete use the same
                // strings and icons as the element panel's tools.
                toolbarButton(text = stringResource(R.string.btn_edit), icon = R.drawable.ic_toolbar_edit, onClick = onEdit)
                toolbarButton(text = stringResource(R.string.btn_duplicate), icon = R.drawable.ic_toolbar_duplicate, onClick = onDuplicate)
                toolbarButton(text = stringResource(R.string.btn_up), icon = R.drawable.ic_toolbar_up, onClick = onLayerUp)
                toolbarButton(text = stringResource(R.string.btn_down), icon = R.drawable.ic_toolbar_down, onClick = onLayerDown)
                toolbarButton(text = stringResource(R.string.btn_delete), icon = R.drawable.ic_toolbar_remove, onClick = onDelete)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        // Null when the body needs no restart, and then nothing is registered. Otherwise the
        // lambda holds every parameter so a rerun calls this function again with them.
        group.endRestartGroup()?.updateScope(
            TemplateContentLambda(modifier, onEdit, onDuplicate, onLayerUp, onLayerDown, onDelete, changed),
        )
    }
}
