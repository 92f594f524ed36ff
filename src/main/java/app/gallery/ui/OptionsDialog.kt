/*
 * Shows the per-picture actions as an icon-only dropdown, with select, copy and download from top
 * to bottom. Each item only runs its callback; none of them closes the menu, so the caller must
 * clear expanded itself. The callbacks' return values are ignored.
 */
package app.gallery.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The menu of one picture, shown while expanded: select, copy, download. Tapping outside calls
 * onDismiss.
 */
@Composable
fun OptionsDialog(
    expanded: Boolean,
    onDismiss: () -> Any?,
    onSelect: () -> Any?,
    onCopy: () -> Any?,
    onDownload: () -> Any?,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss() }) {
        // text is empty, so the icon's contentDescription is the item's only label for screen
        // readers.
        DropdownMenuItem(
            text = {},
            onClick = { onSelect() },
            leadingIcon = { Icon(imageVector = Icons.Default.Check, contentDescription = "select") },
        )
        DropdownMenuItem(
            text = {},
            onClick = { onCopy() },
            leadingIcon = { Icon(imageVector = Icons.Default.Add, contentDescription = "copy") },
        )
        DropdownMenuItem(
            text = {},
            onClick = { onDownload() },
            leadingIcon = { Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = "download") },
        )
    }
}
