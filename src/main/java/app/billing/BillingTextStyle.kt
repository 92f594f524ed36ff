package app.billing

/** Colours (raw packed) of the buy-now screen's text: the text itself and its accent. */
data class BillingTextStyle(val textColor: Long, val accentColor: Long)
