package paywalls

/**
 * A subscription offer: its pricing phases in order (an intro or trial phase first, the recurring
 * base price last), its tags and the token a purchase of it needs.
 */
data class OfferInfo(
    val prices: List<OfferPrice>,
    val tags: List<String>,
    val offerToken: String,
) {
    /** The recurring price. */
    fun basePrice(): OfferPrice? = prices.lastOrNull()

    /** The intro or trial phase before the base price, or null when the offer has none. */
    fun price(): OfferPrice? = if (prices.size > 1) prices.first() else null

    /** The token of this offer, which a purchase of it names. */
    val offerId: String get() = offerToken

    /** The offer's own (intro) price. */
    fun offerPrice(): OfferPrice? = price()

    /** The price after the offer. */
    fun priceInfo(): OfferPrice? = basePrice()

    fun primaryDetails(): OfferPrice? = basePrice()

    fun secondaryDetails(): OfferPrice? = price()
}
