package app.cynodex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.OutlinedButtonContent
import com.garlero.sidebyside.R

/**
 * The rename dialog of a project card: a text field holding the name; save hands the name to
 * [onRename] (MultiActionLambda kind 7 renames the target project and closes the dialog), the
 * outlined cancel button (OutlinedButtonContent) and a tap outside run [onDismiss].
 */
@Composable
fun RenameProjectDialog(initialName: String, onRename: (Any?) -> Any?, onDismiss: () -> Unit) {
    val name = remember(initialName) { mutableStateOf(initialName) }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            OutlinedTextField(value = name.value, onValueChange = { name.value = it }, singleLine = true)
        },
        confirmButton = {
            TextButton(onClick = { onRename(name.value.trim()) }, enabled = name.value.isNotBlank()) {
                Text(stringResource(R.string.btn_save))
            }
        },
        dismissButton = {
            OutlinedButton(onClick = onDismiss) {
                @Suppress("UNCHECKED_CAST")
                (OutlinedButtonContent as @Composable RowScope.() -> Unit)()
            }
        },
    )
}
