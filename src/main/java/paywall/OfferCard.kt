package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.billing.BillingSource
import app.ui.compose.ComposeSlotLambda
import paywalls.OfferInfo

/**
 * One offer of the paywall, in lowered form: [label] over the offer's price and billing period, on
 * a card whose colors come from [style] (the default paywall colors when null); the [selected]
 * card uses the selected card color. A tap hands the offer to [onClick].
 */
@Suppress("UNCHECKED_CAST")
fun OfferCard(
    offer: OfferInfo,
    selected: Boolean,
    label: String,
    onClick: (Any?) -> Any?,
    style: BillingSource?,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1012839520)
    val colors = style ?: BillingSource()
    val body: @Composable () -> Unit = {
        val shape = RoundedCornerShape(colors.cornerRadius.dp)
        val price = offer.offerPrice() ?: offer.basePrice()
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color(if (selected) colors.cardSelected else colors.card), shape)
                .border(1.dp, Color(colors.border), shape)
                .clickable { onClick(offer) }
                .padding(colors.padding.dp)
        ) {
            Text(label, color = Color(colors.title), fontWeight = FontWeight.SemiBold)
            if (price != null) {
                Text("${price.formattedPrice()} / ${price.period}", color = Color(colors.text))
            }
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    restart.endRestartGroup()?.updateScope(
        ComposeSlotLambda(offer, selected, label, onClick, style, changed, 4) as (Composer, Int) -> Unit
    )
}
