/*
 * Draws a paywall's offers as a column of outlined, tappable rows and writes the tapped offer into
 * the caller's MutableState. That state decides which row is highlighted, and because the body
 * reads it during composition, a change recomposes the list. Once the group ends, the scope
 * receives a ComposeParamsLambda that holds the same arguments, and the runtime calls it when only
 * this group needs recomposing.
 */
package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.offer.SelectedOfferWrapper
import app.ui.buy.ComposeParamsLambda

/** The offers of a paywall, lowered (restarts through ComposeParamsLambda kind 8). */
object OfferComposables {
    /**
     * One row per product of [trialState] that has an offer or a price, with its price; the row
     * of [selected] is outlined, and a tap selects that product.
     */
    @JvmStatic
    fun OffersList(trialState: TrialState, selected: MutableState<*>, composer: Composer, changed: Int) {
        // Every path must reach endRestartGroup below, or the composer's group stack stays
        // unbalanced.
        val group = composer.startRestartGroup(0x0ff3715)
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            val selection = selected as MutableState<SelectedOfferWrapper?>
            val products = trialState.paywall.products.orEmpty().filter {
                // A product with neither a subscription nor a one-time price map entry is dropped,
                // and a null product list gives an empty column.
                trialState.subsPrices.containsKey(it) || trialState.oneTimePrices.containsKey(it)
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (product in products) {
                    // Only the first entry of each price list is used, so an entry with an empty
                    // list yields a null offer on that side.
                    val offer = SelectedOfferWrapper(product, trialState.subsPrices[product]?.firstOrNull(), trialState.oneTimePrices[product]?.firstOrNull())
                    // Rows match the selection by product, not by wrapper identity, so the fresh
                    // wrapper built on each composition still finds its row. Nothing is
                    // highlighted while the state holds null.
                    val isSelected = selection.value?.product == product
                    Surface(
                        shape = RoundedCornerShape(12.dp),
                        border = BorderStroke(if (isSelected) 2.dp else 1.dp, if (isSelected) MaterialTheme.colorScheme.primary else Color.LightGray),
                        modifier = Modifier.fillMaxWidth().clickable { selection.value = offer },
                    ) {
                        Row(Modifier.padding(16.dp)) {
                            // The text falls back from the subscription's base price to the
                            // one-time price, and to an empty string when neither is present.
                            Text(
                                offer.subsOffer?.basePrice()?.formattedPrice() ?: offer.oneTimeOffer?.formattedPrice() ?: "",
                                color = MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    }
                }
            }
        }
        // The body is called directly with the group's composer and 0 as its changed flags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        // endRestartGroup returns null when nothing in the group read state, and then no update
        // lambda is registered.
        group.endRestartGroup()?.updateScope(ComposeParamsLambda(trialState, selected, changed, 8))
    }
}
