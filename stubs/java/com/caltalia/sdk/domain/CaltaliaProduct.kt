// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk.domain

class CaltaliaProduct(
    val productId: String,
    val name: String?,
    val productDetails: ProductDetails?,
) {
    /** The subscription offers of the store product, or null for a one-time product. */
    fun subscriptionOffers(): List<ProductDetails.SubscriptionOfferDetails>? = productDetails?.subscriptionOfferDetails

    override fun toString(): String = "CaltaliaProduct($productId)"

    companion object {
        /**
         * A subscription with its base plan and, when [trialDays] > 0, a free-trial offer first;
         * when [introMicros] > 0, a discount offer whose first period costs that.
         */
        fun subscription(id: String, name: String, period: String, micros: Long, formatted: String, trialDays: Int, introMicros: Long = 0, introFormatted: String = ""): CaltaliaProduct {
            val base = ProductDetails.PricingPhase(period, micros, formatted, "USD", 0)
            val offers = ArrayList<ProductDetails.SubscriptionOfferDetails>()
            if (trialDays > 0) {
                val trial = ProductDetails.PricingPhase("P${trialDays}D", 0L, "Free", "USD", 1)
                offers.add(ProductDetails.SubscriptionOfferDetails("base", "trial", "$id:trial", ProductDetails.PricingPhases(listOf(trial, base)), listOf("trial")))
            }
            if (introMicros > 0) {
                val intro = ProductDetails.PricingPhase(period, introMicros, introFormatted, "USD", 1)
                offers.add(ProductDetails.SubscriptionOfferDetails("base", "discount", "$id:discount", ProductDetails.PricingPhases(listOf(intro, base)), listOf("discount")))
            }
            offers.add(ProductDetails.SubscriptionOfferDetails("base", null, "$id:base", ProductDetails.PricingPhases(listOf(base)), emptyList()))
            return CaltaliaProduct(id, name, ProductDetails(id, "subs", offers, null))
        }
    }
}
