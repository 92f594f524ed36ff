/*
 * Builds the shared buy-now styling once in the static initializer. The BillingSource mixes the
 * primary and secondary accents, one palette color from s0.V_2Kt, a half-alpha copy of that color,
 * a semi-bold weight and selected and not-selected drawables. The BillingTextStyle pairs the same
 * palette color with the primary accent.
 */
package app.ui.compose2;

import androidx.compose.ui.text.font.FontWeight;

import app.ui.media.ColorAccent;

import app.billing.BillingSource;
import app.billing.BillingTextStyle;

import com.garlero.sidebyside.R;

public abstract class BuyNowStyles {
    public static final BillingSource buyNowStyle;
    public static final BillingTextStyle buyNowTextStyle;

    static {
        long j = ColorAccent.accentPrimary;
        long j2 = ColorAccent.accentSecondary;
        long j3 = s0.V_2Kt.getE(androidx.compose.ui.graphics.Color.Companion);
        // j3 at alpha 0.5, wrapped in androidx.compose.ui.graphics.Color and passed next to the not-selected drawable.
        long withAlpha = s0.V_2Kt.b(androidx.compose.ui.graphics.Color.Companion, 0.5f, j3);
        long textSize = kf.d_2.x(15);
        FontWeight fontWeight = FontWeight.Companion.getSemiBold();
        long j4 = s0.V_2Kt.getB(androidx.compose.ui.graphics.Color.Companion);
        // accentPrimary (j) fills the first, fourth and tenth slots and j3 fills five others; only
        // the two box colors go through ComposeHelper.boxColor.
        buyNowStyle = new BillingSource(j, helpers.ComposeHelper.boxColor(j2), j3, j, textSize, fontWeight, j4, j3, j3, j, R.drawable.ic_buy_now_selected, j3, helpers.ComposeHelper.boxColor(withAlpha), R.drawable.ic_buy_now_not_selected, j3, ComponentVariants.buyNowVariant, 315169250);
        buyNowTextStyle = new BillingTextStyle(j3, j);
    }
}
