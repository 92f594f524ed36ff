/*
 * Draws the cancel-anytime string as one centred 12sp line, padded 16dp on each side.
 */
package app.ui.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalPromoStyle
import com.garlero.sidebyside.R

/** The buy-now screens' footer: the subscription can be cancelled at any time. */
@Composable
fun PromoFooter() {
    // The promo text colour is used at 60% alpha, so this reads fainter than InfoText, which uses
    // the same colour at full alpha.
    Text(
        stringResource(R.string.onboarding_buy_other_choose_plan_cancel_anytime),
        Modifier.padding(horizontal = 16.dp),
        color = LocalPromoStyle.current.textColor.copy(alpha = 0.6f),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
    )
}
