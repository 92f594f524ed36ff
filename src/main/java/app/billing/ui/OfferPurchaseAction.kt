/*
 * Reads the selected offer at call time and, if it has a product, passes that product and its
 * subscription offer id, which may be null, to onPurchase; with no selection or no product it does
 * nothing.
 */
package app.billing.ui

import androidx.compose.runtime.MutableState
import com.caltalia.sdk.domain.CaltaliaProduct
import app.offer.SelectedOfferWrapper

class OfferPurchaseAction(
    val offerState: MutableState<SelectedOfferWrapper?>,
    val onPurchase: (CaltaliaProduct, String?) -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        val product = offerState.value?.product ?: return
        onPurchase.invoke(
            product,
            offerState.value?.subsOffer?.offerId
        )
    }
}
