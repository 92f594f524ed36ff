package app.purchase

/** Colours (raw packed) of the purchase cards of the home screen: card, background and surface. */
data class BillingParams(val card: Long, val background: Long, val surface: Long)
