/*
 * Wraps a material Button so that a single drawable icon fills a circle, with clicks going
 * straight to onClick.
 */
package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A round button without elevation showing the drawable [iconRes] tinted with [tint]. */
@Composable
fun CircleIconButton(modifier: Modifier, iconRes: Int, colors: ButtonColors, tint: Color, onClick: () -> Unit) {
    // Zero content padding lets the icon use the whole circle instead of the button's default
    // padding.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = null,
        shape = CircleShape,
        colors = colors,
        contentPadding = PaddingValues(0.dp),
    ) {
        // A null contentDescription leaves the icon unannounced by accessibility services.
        Icon(painterResource(iconRes), contentDescription = null, tint = tint)
    }
}
