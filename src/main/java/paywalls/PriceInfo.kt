package paywalls

/** The price of a one-time product: display text, product id and price in micros. */
data class PriceInfo(
    val formatted: String,
    val productId: String,
    val priceMicros: Long,
) {
    fun formattedPrice(): String = formatted
}
