package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Content of a top button: the drawable [icon] tinted with [color].
 */
@Composable
fun RowScope.TopButtonContent(
    icon: Int,

    color: Color
) {
    // Every top button reports the same fixed content description to accessibility services.
    Icon(
        painter = painterResource(icon),
        contentDescription = "top button",
        tint = color // Explicitly set the color
    )
}
