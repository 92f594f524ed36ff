/*
 * Draws the header row of the background panel, which holds a close icon button and the current
 * mode as text. It runs inside a restart group on the given composer. The body is called as a
 * (Composer, Int) function within the group. The scope that endRestartGroup returns is told to
 * call BackgroundControls again with the same arguments.
 */
package app.support2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/**
 * The header of the editor's background panel: a close button (runs [onClose]) and the background
 * mode in [backgroundMode]. Lowered form.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun BackgroundControls(modifier: Modifier, editorVM: OddyEditorVM, backgroundMode: MutableState<Any?>, onClose: () -> Any?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1866017640)
    val body: @Composable () -> Unit = {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onClose() }) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
            // A null mode shows no text, rather than the word null.
            Text(backgroundMode.value?.toString().orEmpty())
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    // The re-run gets the composer the runtime supplies and changed with its lowest bit set.
    restart.endRestartGroup()?.updateScope { next, _ -> BackgroundControls(modifier, editorVM, backgroundMode, onClose, next, changed or 1) }
}
