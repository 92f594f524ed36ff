/*
 * Renders a horizontally scrolling row of 44 dp round swatches, one per palette, and tapping a
 * swatch passes its palette to onClick. The drawButtons method records whether palettes and
 * onClick changed. It skips when neither changed and the composer allows skipping; otherwise it
 * runs Swatches and registers itself to rerun on recomposition.
 */
package z4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.ColorPalette

object ControlButton {

    /**
     * A scrolling row of round swatches, one per palette (a gradient swatch for two-stop
     * palettes); tapping one passes its palette to onClick. Called in lowered form.
     */
    @JvmStatic
    fun drawButtons(palettes: List<*>, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1418204171)
        var dirty = changed
        // When the caller left a parameter's bits at 0, its bit pair is filled in here. For
        // palettes, 4 marks changed and 2 unchanged; for onClick, 32 marks changed and 16
        // unchanged.
        if (changed and 6 == 0) dirty = dirty or (if (c.changedInstance(palettes)) 4 else 2)
        if (changed and 48 == 0) dirty = dirty or (if (c.changedInstance(onClick)) 32 else 16)
        // The mask 19 keeps the force bit and the low bit of each pair, and 18 means both
        // parameters are unchanged and nothing is forced. For example, 2|16=18 skips, while
        // 4|16=20 masks to 16 and recomposes.
        if (dirty and 19 == 18 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { Swatches(palettes, onClick) }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(c, 0)
        }
        c.endRestartGroup()?.updateScope { nc, _ -> drawButtons(palettes, onClick, nc, changed or 1) }
    }

    @Composable
    private fun Swatches(palettes: List<*>, onClick: Function1<Any?, Any?>) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            for (item in palettes) {
                // Each element must be a ColorPalette, and any other type throws
                // ClassCastException during composition.
                val palette = item as ColorPalette
                val end = palette.toColor
                // A palette without toColor gets a gradient from its color to itself, so every
                // swatch is painted with a Brush.
                val fill = if (end != null) Brush.linearGradient(listOf(Color(palette.color), Color(end)))
                else Brush.linearGradient(listOf(Color(palette.color), Color(palette.color)))
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(fill)
                        .border(1.dp, Color.LightGray, CircleShape)
                        .clickable { onClick.invoke(palette) },
                )
            }
        }
    }
}
