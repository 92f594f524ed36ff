/*
 * Lays out the cell toolbar as a horizontally scrollable, evenly spaced row of labelled buttons,
 * each of which calls only its own callback. The swap button appears only when hasSwap is true.
 * The body runs directly on the given composer.
 */
package edittools

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.bottom.toolbarButton
import com.garlero.sidebyside.R

/** The cell toolbar, lowered: replace, swap (with more than one image), mirror, rotate. */
fun EditorToolbar(
    onReplace: () -> Unit,
    onSwap: () -> Unit,
    onMirror: () -> Unit,
    onRotate: () -> Unit,
    hasSwap: Boolean,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.SpaceEvenly) {
            toolbarButton(text = stringResource(R.string.btn_replace), icon = R.drawable.ic_toolbar_replace, onClick = onReplace)
            // With hasSwap false the row holds three buttons: replace, mirror and rotate.
            if (hasSwap) {
                toolbarButton(text = stringResource(R.string.btn_swap), icon = R.drawable.ic_swap_photo, onClick = onSwap)
            }
            toolbarButton(text = stringResource(R.string.btn_mirror), icon = R.drawable.ic_toolbar_mirror, onClick = onMirror)
            toolbarButton(text = stringResource(R.string.btn_rotate), icon = R.drawable.ic_rotate, onClick = onRotate)
        }
    }
    // The lambda runs in its lowered (Composer, Int) form with changed flags 0; the changed
    // parameter is not passed on.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
