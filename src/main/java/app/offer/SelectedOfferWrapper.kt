package app.offer

import android.content.Context
import app.billing.ui.Plan
import com.caltalia.sdk.domain.CaltaliaProduct
import paywalls.OfferInfo
import paywalls.PriceInfo

/** The product selected on a paywall with its subscription offer or one-time price. */
data class SelectedOfferWrapper(
    val product: CaltaliaProduct,
    val maindOffer: OfferInfo?,
    val oneTimeOffer: PriceInfo?,
) {
    val plan: Plan get() = Plan(maindOffer?.offerToken)

    /** The subscription offer, as the offer screens name it. */
    val subsOffer: OfferInfo? get() = maindOffer

    companion object {
        /**
         * The preselected product of [state] (its selectedIdentifier, else the first product that
         * has an offer or a price), or null when the paywall has no such product.
         */
        @JvmStatic
        fun of(state: TrialState): SelectedOfferWrapper? {
            val products = state.paywall.products.orEmpty()
            val product = products.firstOrNull { it.productId == state.selectedIdentifier }
                ?: products.firstOrNull { state.subsPrices.containsKey(it) || state.oneTimePrices.containsKey(it) }
                ?: return null
            return SelectedOfferWrapper(
                product,
                state.subsPrices[product]?.firstOrNull(),
                state.oneTimePrices[product]?.firstOrNull(),
            )
        }

        /** The price text of a one-time purchase as the paywall shows it. */
        @JvmStatic
        fun formatPrice(context: Context, price: String): String = price
    }
}
