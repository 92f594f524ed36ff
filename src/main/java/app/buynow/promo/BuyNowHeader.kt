/*
 * Draws the buy-now screen's premium title: centred, bold, 26 sp, in the text colour of the
 * nearest LocalPromoStyle provider. paywallFooter, for one, sets that colour from its billing
 * source.
 */
package app.buynow.promo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalPromoStyle
import com.garlero.sidebyside.R

/** The buy-now screen's header: the premium title in the promo style's colour. */
@Composable
fun BuyNowHeader() {
    // Full width with 16 dp side padding, so the centred title wraps inside the screen margins.
    Text(
        stringResource(R.string.buy_now_header_premium),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = LocalPromoStyle.current.textColor,
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
