package textedit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ColorPalette
import kotlin.math.cos
import kotlin.math.sin

/**
 * A preview of one text style [template]: "Aa" in its text colour and shadow on its background
 * colour, outlined in the primary colour while [selected]. A tap runs [onClick].
 */
@Composable
fun ColorSwatch(
    modifier: Modifier,
    template: TextStyleTemplate,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    val background = template.backgroundColor.getColor()
    val border = template.strokeColor.getColor()
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(shape)
            .background(if (background == ColorPalette.NONE) Color.Transparent else Color(background.color), shape)
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                shape = shape,
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        val font = template.fontColor.getColor()
        val shadowColor = template.shadowColor.getColor()
        // The shadow is drawn as the editor draws it: blur from shadowAngle, the offset
        // shadowDistance long in the direction shadowBlur (degrees).
        val shadow = if (shadowColor == ColorPalette.NONE) {
            null
        } else {
            val angle = Math.toRadians(template.shadowBlur.toDouble())
            Shadow(
                color = Color(shadowColor.color).copy(alpha = template.shadowColor.getAlpha()),
                offset = Offset(
                    (cos(angle) * template.shadowDistance).toFloat(),
                    (sin(angle) * template.shadowDistance).toFloat(),
                ),
                blurRadius = template.shadowAngle,
            )
        }
        Text(
            text = "Aa",
            style = TextStyle(
                color = if (font == ColorPalette.NONE) Color.Unspecified else Color(font.color),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                shadow = shadow,
            ),
            // The template's stroke colour is the label's border, and its stroke width the
            // border's corner radius.
            modifier = if (border == ColorPalette.NONE) {
                Modifier
            } else {
                Modifier.border(2.dp, Color(border.color), RoundedCornerShape(template.strokeWidth.dp))
            },
        )
    }
}
