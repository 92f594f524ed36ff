/*
 * Draws an icon toggle for picking a shape; the caller owns the selected flag.
 */
package app.ui.controls

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A shape choice with the drawable [icon], tinted with the primary colour while [selected]. */
@Composable
fun ShapeButton(modifier: Modifier?, icon: Int, selected: Boolean, onClick: () -> Unit) {
    // The new checked value is ignored, so onClick runs on every tap and the look changes only
    // when the caller passes a new selected. A null modifier becomes a plain Modifier.
    IconToggleButton(checked = selected, onCheckedChange = { onClick() }, modifier = modifier ?: Modifier) {
        Icon(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = if (selected) MaterialTheme.colorScheme.primary else LocalContentColor.current,
        )
    }
}
