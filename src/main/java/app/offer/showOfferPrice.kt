/*
 * Draws the offer's price block inside a restart group: the texts sit in a centred column, and
 * each one is shown only when it is non-empty. When the group ends, a ContentWrapper holding every
 * argument is registered so the runtime can call the block again on recomposition. Nothing is
 * remembered between calls.
 */
package app.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sheet.ContentWrapper

/**
 * The offer's price block, lowered: the price per day, the undiscounted price (struck through),
 * the offer price, and the one-time prices under them; [highlighted] colours the offer price with
 * the primary colour. Empty texts are left out. Restarts through ContentWrapper kind 2.
 */
fun showOfferPrice(
    priceDay: String,
    priceMultiplied: String,
    priceReal: String,
    priceOneTime: String,
    priceMultipliedOneTime: String,
    highlighted: Boolean,
    composer: Composer,
    changed: Int,
) {
    // Opens the restart group under a fixed key. It must be closed by endRestartGroup below, or
    // the composer's group stack is left unbalanced.
    val group = composer.startRestartGroup(0x0ffe7c1)
    val body: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            if (priceDay.isNotEmpty()) {
                Text(priceDay, fontSize = 15.sp, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onBackground)
            }
            // The struck-through old price and the offer price share one row, 8 dp apart and
            // centred vertically. The row is emitted even when both texts are empty.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (priceMultiplied.isNotEmpty()) {
                    // Drawn at 60% of the onBackground alpha, so it reads as secondary to the
                    // offer price.
                    Text(
                        priceMultiplied,
                        fontSize = 17.sp,
                        textDecoration = TextDecoration.LineThrough,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    )
                }
                if (priceReal.isNotEmpty()) {
                    Text(
                        priceReal,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    )
                }
            }
            // This row is emitted only when at least one one-time text exists, so no empty spaced
            // row is added otherwise.
            if (priceOneTime.isNotEmpty() || priceMultipliedOneTime.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // As in the main row, the struck-through price comes before the current one.
                    if (priceMultipliedOneTime.isNotEmpty()) {
                        Text(priceMultipliedOneTime, fontSize = 13.sp, textDecoration = TextDecoration.LineThrough)
                    }
                    if (priceOneTime.isNotEmpty()) {
                        Text(priceOneTime, fontSize = 13.sp)
                    }
                }
            }
        }
    }
    // The composable body is called as a plain two-argument function, with the group's composer
    // and no changed bits.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    // endRestartGroup returns null when nothing in the body can invalidate it. Otherwise the
    // wrapper, holding the same seven values including changed, becomes the scope's recompose
    // lambda.
    group.endRestartGroup()?.updateScope(
        ContentWrapper(priceDay, priceMultiplied, priceReal, priceOneTime, priceMultipliedOneTime, highlighted, changed),
    )
}
