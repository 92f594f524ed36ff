/*
 * Builds a TrialState from a CaltaliaPaywall. It makes two maps keyed by product, one of
 * subscription offer prices and one of one-time prices, and adds the optional selected and
 * discount strings from the paywall JSON. A null product list gives empty maps.
 */
package caltalia.paywall

import paywalls.OfferInfo
import paywalls.OfferPrice
import paywalls.PriceInfo
import paywalls.TrialState

import com.caltalia.sdk.domain.CaltaliaPaywall

class PaywallMapper {

    fun buildPaywall(caltaliaPaywall: CaltaliaPaywall): TrialState {

        // Each product takes the first offer with a non-null b, or else its last offer. Products
        // with no offers, or an empty offer list, are dropped. If a product appears twice, toMap
        // keeps the later pair.
        var subsPrices = caltaliaPaywall.products?.mapNotNull {
            it.subscriptionOffers()?.let { offers ->
                (offers.firstOrNull { o -> o.b != null } ?: offers.lastOrNull())?.let { offer ->
                    Pair(it, offer.d.a.map {
                        OfferPrice(
                            it.c,
                            it.b,
                            it.a
                        )
                    }
                        .let {
                            listOf(
                                OfferInfo(
                                    it,
                                    offer.e ?: emptyList(),
                                    offer.c
                                )
                            )
                        }
                    )
                }
            }
        }?.toMap().orEmpty()

        var oneTimePrices = caltaliaPaywall.products?.mapNotNull {
            // Products whose details yield no one-time entry are left out of this map.
            it.productDetails?.a()?.let { productDetails ->
                Pair(it, listOf(
                    PriceInfo(
                        productDetails.b,
                        it.productId,
                        productDetails.a,
                        productDetails.c
                    )
                ))
            }
        }?.toMap().orEmpty()

        // as? gives null when the key is missing or the value is not a String.
        val selectedIdentifier = caltaliaPaywall.json?.get("selected") as? String
        val discount = caltaliaPaywall.json?.get("discount") as? String

        return TrialState(subsPrices, oneTimePrices, caltaliaPaywall, selectedIdentifier, discount)
    }
}
