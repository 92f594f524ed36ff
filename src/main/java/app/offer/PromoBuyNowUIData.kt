package app.offer

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/**
 * The look of the promo (discount) buy-now screen: the background gradient as (offset, colour)
 * stops, the bonus lines listed under the special offer badge ([timerItems], string ids), the
 * badge's text colour, and optionally a picture or video at the top, a custom discount badge and
 * a custom activate button.
 */
class PromoBuyNowUIData(
    val gradientColors: List<Pair<Float, Color>>,
    val timerItems: List<Int>,
    val labelColor: Color?,
    val imageRes: Int? = null,
    val videoRes: Int? = null,
    val mediaFraction: Float = 0.4f,
    val contentScale: ContentScale = ContentScale.Crop,
    val discountBadge: ((String, Composer, Int) -> Unit)? = null,
    val customButton: OfferButtonSlot? = null,
) {
    /**
     * The form the buy-now screen builds from Java: gradient stops with packed colours, the bonus
     * text ids and the packed badge text colour.
     */
    constructor(gradientPairs: Array<Pair<Float, Long>>, bonusTexts: Array<Int>, textColor: Long) : this(
        gradientPairs.map { it.first to Color(it.second.toULong()) },
        bonusTexts.toList(),
        Color(textColor.toULong()),
    )

    /** A custom activate button, lowered: [onClick] buys, [text] is its label. */
    fun interface OfferButtonSlot {
        fun i(onClick: () -> Any?, text: String, composer: Composer, changed: Int)
    }
}
