package app.color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.ColorPalette

/**
 * One color of a color row (called with the item scope, the index, the composer and the flags): a
 * round swatch of the palette (a gradient for a two-color palette, a raw ARGB Int as a solid
 * color); a tap hands the item to [onSelect]. [kind] is always 2.
 */
class ColorItemContent(
    val items: List<*>,
    val onSelect: (Any?) -> Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val item = items[index]
        val brush = when (item) {
            is ColorPalette -> {
                val second = item.toColor
                if (second != null) Brush.horizontalGradient(listOf(Color(item.color), Color(second)))
                else Brush.horizontalGradient(List(2) { Color(item.color) })
            }
            is Int -> Brush.horizontalGradient(List(2) { Color(item) })
            else -> Brush.horizontalGradient(List(2) { Color.Transparent })
        }
        val body: @Composable () -> Unit = {
            Box(
                Modifier
                    .padding(4.dp)
                    .size(32.dp)
                    .background(brush, CircleShape)
                    .clickable { onSelect(item) }
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
