package app.offer

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The promo (discount) buy-now screen's helpers and composables, lowered. */
object PromoBuyNowComposables {
    /** Minutes and seconds of a duration given in milliseconds ("59:59"). */
    @JvmField
    val timeFormat: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** The discount percent that [state] holds. */
    @JvmStatic
    fun readInt(state: State<Int>): Int = state.value

    /** The discount percent that [state] holds; the badge shows only above zero. */
    @JvmStatic
    fun discountPercentOf(state: State<Int>): Int = state.value

    /** The price block of the offer (showOfferPrice). */
    @JvmStatic
    fun PriceDetails(
        title: String,
        subtitle: String,
        price: String,
        oldPrice: String,
        footer: String,
        highlighted: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        showOfferPrice(title, subtitle, price, oldPrice, footer, highlighted, composer, changed)
    }

    /** The promo buy-now screen (see showPromoBuyNow). */
    @JvmStatic
    fun showPromoBuyNow(
        modifier: Modifier,
        trialState: TrialState?,
        onPurchase: Function2<*, *, *>,
        onDismiss: () -> Unit,
        uiData: PromoBuyNowUIData,
        confirmRequired: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        app.offer.showPromoBuyNow(modifier, trialState, onPurchase, onDismiss, uiData, confirmRequired, composer, changed)
    }

    /** [modifier] with a background of the packed [color] (for Java callers). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()), RectangleShape)
}
