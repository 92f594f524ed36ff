package paywalls

/**
 * The price of a one-time product: display text, product id, price in micros and its ISO 4217
 * currency code.
 */
data class PriceInfo(
    val formatted: String,
    val productId: String,
    val priceMicros: Long,
    val currencyCode: String,
) {
    fun formattedPrice(): String = formatted
}
