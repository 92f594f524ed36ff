package app.ui.util4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.billing.Offers
import app.ui.compose2.OfferComposables

/** The offers of a paywall with the selected one outlined (OfferComposables.OffersList). */
@Composable
fun OffersList(items: Offers, selection: MutableState<*>) {
    OfferComposables.OffersList(items, selection, currentComposer, 0)
}
