/*
 * Draws horizontal rows of colour swatches. Both public functions open a restart group under their
 * own key and compose the shared SwatchRow inside it. When the group can be restarted, they
 * register a ComposeParamsLambda that carries their arguments, so the row can be recomposed on its
 * own. colorRow shows the given list with nothing selected, and paletteRow shows the app-wide
 * palettes with one highlighted. A tap goes straight to onSelect with the tapped ColorPalette; no
 * selection state is kept here.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.ColorPalette
import app.ui.buy.ComposeParamsLambda

/** Colour rows in lowered form (restarted by ComposeParamsLambda kinds 11 and 12). */
object ControlButton {

    /** A row of swatches of [colors] (ColorPalette items); tapping one hands it to [onSelect]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun colorRow(colors: ArrayList<*>, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-398745861)
        // filterIsInstance drops every element that is not a ColorPalette, so a list with no
        // palettes gives an empty row.
        val body: @Composable () -> Unit = {
            SwatchRow(colors.filterIsInstance<ColorPalette>(), null, onSelect)
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
        // endRestartGroup returns null when nothing in the group can be recomposed; otherwise the
        // kind-11 lambda is stored so colorRow can run again with the same arguments.
        restart.endRestartGroup()?.updateScope(ComposeParamsLambda(colors, onSelect, changed, 11))
    }

    /**
     * The app's palettes (ColorPalette.palettes) as a row of swatches, [palette] outlined as the
     * selected one; tapping one hands it to [onSelect].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun paletteRow(palette: ColorPalette, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(2018412765)
        val body: @Composable () -> Unit = {
            SwatchRow(ColorPalette.palettes, palette, onSelect)
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
        // Same as colorRow, with kind 12 so the restart calls paletteRow with the stored palette.
        restart.endRestartGroup()?.updateScope(ComposeParamsLambda(palette, onSelect, changed, 12))
    }

    @Composable
    private fun SwatchRow(palettes: List<ColorPalette>, selected: ColorPalette?, onSelect: (Any?) -> Unit) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // Items are keyed by position. A swatch is highlighted by equality with selected,
            // which colorRow passes as null, so all its swatches get the light grey colour.
            items(palettes) { item ->
                ColorSwatch(
                    Modifier.size(32.dp).clickable { onSelect(item) },
                    item,
                    8.dp,
                    if (item == selected) MaterialTheme.colors.primary else Color.LightGray,
                ) {}
            }
        }
    }
}
