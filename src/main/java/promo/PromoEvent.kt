package promo

/** What the discount promotion asks the screen to do. */
enum class PromoEvent {
    BuyNow,
}
