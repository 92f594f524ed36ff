/*
 * Draws an icon from a drawable resource, tinted with the theme's primary color when selected and
 * its onSurface color otherwise.
 */
package textedit.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
private fun OutlinedButtonIcon(iconRes: Int, isSelected: Boolean) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = "icon",
        tint = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
    )
}
