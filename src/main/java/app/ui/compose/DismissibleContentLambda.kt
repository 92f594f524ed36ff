/*
 * Shows OptionsDialog with the stored enabled flag and the dismiss, confirm, cancel and extra
 * callbacks. The stored flags, with bit 0 set, become the changed mask for the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.gallery.ui.OptionsDialog

class DismissibleContentLambda(
    val enabled: Boolean,
    val onDismissRequest: () -> Unit,
    val modifier: Modifier,
    val timeoutMillis: Long,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val onExtra: () -> Unit,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 makes the dialog recompose rather than skip when this body is restarted.
        val updated = updateChangedFlags(this.flags or 1)
        val dialog: @Composable () -> Unit = {
            OptionsDialog(enabled, onDismissRequest, onConfirm, onCancel, onExtra)
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, updated)
    }
}
