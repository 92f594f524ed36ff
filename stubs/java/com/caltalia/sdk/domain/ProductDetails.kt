// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
// The store's product details as the app reads them (short member names as the app calls them).
package com.caltalia.sdk.domain

class ProductDetails(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
    private val oneTime: OneTimePurchaseOfferDetails?,
) {
    /** The one-time purchase offer, or null for a subscription. */
    fun a(): OneTimePurchaseOfferDetails? = oneTime

    /** a = price in micros, b = formatted price, c = currency code. */
    class OneTimePurchaseOfferDetails(@JvmField val a: Long, @JvmField val b: String, @JvmField val c: String)

    /** a = base plan id, b = offer id (null for the base plan), c = offer token, d = phases, e = tags. */
    class SubscriptionOfferDetails(
        @JvmField val a: String,
        @JvmField val b: String?,
        @JvmField val c: String,
        @JvmField val d: PricingPhases,
        @JvmField val e: List<String>?,
    )

    class PricingPhases(@JvmField val a: List<PricingPhase>)

    /**
     * a = billing period (ISO 8601, "P1W"), b = price in micros, c = formatted price,
     * d = currency code, e = billing cycle count (0 = recurring).
     */
    class PricingPhase(
        @JvmField val a: String,
        @JvmField val b: Long,
        @JvmField val c: String,
        @JvmField val d: String,
        @JvmField val e: Int,
    )
}
