/*
 * Places an edit and a remove icon button into the caller's Row, in that order. Both share
 * enabled, so they turn on and off together, and neither icon has a content description.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garlero.sidebyside.R

/** The edit and remove buttons of a selected sticker, both disabled unless [enabled]. */
@Composable
fun RowScope.StickerEditButtons(onEdit: () -> Unit, onRemove: () -> Unit, enabled: Boolean) {
    IconButton(onClick = onEdit, enabled = enabled) {
        Icon(painterResource(R.drawable.ic_toolbar_edit), contentDescription = null)
    }
    IconButton(onClick = onRemove, enabled = enabled) {
        Icon(painterResource(R.drawable.ic_toolbar_remove), contentDescription = null)
    }
}
