package paywalls

/**
 * One pricing phase of a subscription offer: its display text, price in micros and ISO 8601
 * billing period ("P1W"); [currencyCode] is the ISO 4217 code when the store gave one.
 */
data class OfferPrice(
    val formatted: String,
    val priceMicros: Long,
    val billingPeriod: String,
    val currencyCode: String = "",
) {
    val period: String get() = billingPeriod

    /** The billing period, as the offer screens label it. */
    val label: String get() = billingPeriod

    val text: String get() = formatted

    fun formattedPrice(): String = formatted
}
