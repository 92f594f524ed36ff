package android.support.v4.media.session

/** Formats the price text of an offer for display. */
object PriceFormatter {
    /**
     * The store's price text with its no-break spaces made plain and the ends trimmed; an empty
     * string when there is no price.
     */
    @JvmStatic
    fun format(price: String?): String = price?.replace('\u00A0', ' ')?.replace('\u202F', ' ')?.trim() ?: ""
}
