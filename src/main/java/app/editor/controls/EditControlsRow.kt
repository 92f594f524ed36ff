/*
 * Lays out the edit controls bar as a full-width row: a close button on the left and an apply
 * button on the right.
 */
package app.editor.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garlero.sidebyside.R

/** Content of an edit controls bar: close (onBack) on the left, apply (controls) on the right. */
class EditControlsRow(private val controls: EditControlsModel, private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_close), "close") }
            // The weighted spacer soaks up all free width, which pushes the apply button to the
            // row's end.
            Spacer(Modifier.weight(1f))
            // controls is wrapped in a lambda, so its Any? result is dropped to fit IconButton's
            // Unit callback.
            IconButton(onClick = { controls() }) { Icon(painterResource(R.drawable.ic_check_done), "apply") }
        }
    }
}
