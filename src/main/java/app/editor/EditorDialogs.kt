/*
 * Shows the editor's "are you sure" confirmation, with continue and cancel buttons, as a Material
 * 3 AlertDialog run inside the caller's composition.
 */
package app.editor

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.garlero.sidebyside.R

object EditorDialogs {
    /** Confirmation dialog of the editor, lowered: confirm runs onConfirm, dismiss onDismiss. */
    @JvmStatic
    fun confirmDialog(onConfirm: () -> Any?, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        // Continue runs onConfirm and then onDismiss, so the dialog also closes after confirming.
        val content: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = {
                        onConfirm()
                        onDismiss()
                    }) { Text(stringResource(R.string.btn_continue)) }
                },
                dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.rename_dialog_btn_cancel)) } },
                text = { Text(stringResource(R.string.buy_now_are_you_sure)) },
            )
        }
        // The content runs directly in the caller's composer with change flags 0; changed is not
        // passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
