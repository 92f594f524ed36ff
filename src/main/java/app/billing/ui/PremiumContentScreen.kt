/*
 * Fills the screen with a box holding the paywall, which gets the current product state, fixed
 * styles and colors, and a visibility flag. Back presses go to switchInvoker, and purchases go
 * through PurchaseAction, which calls the billing view model with the host activity.
 */
package app.billing.ui

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.billing.model.ProductsState
import app.ui.compose2.BuyNowStyles
import app.billing.style.PaywallLayout
import render.SwitchInvoker
import app.ui.modifier.paywallLayout
import com.bumptech.glide.n
import app.ui.theme.ColorValues
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM

@Composable
fun PremiumContentScreen(
    switchInvoker: SwitchInvoker,
    productsState: MutableState<ProductsState>,
    inputStream: MutableState<Boolean>,
    buyNowViewModel: CaltaliaBillingViewModel,
    inputStream2: Activity,
    content: BuyNowRequestPremiumContentVM
) {
    val boxModifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
    Box(modifier = boxModifier) {
        // Reading productsState.value and inputStream.value here makes the paywall recompose when
        // either changes. PurchaseAction kind 0 casts its third argument to SwitchInvoker, so
        // switchInvoker must stay in that slot.
        paywall(
            onBack = switchInvoker,
            onPurchase = PurchaseAction(
                buyNowViewModel,
                inputStream2,
                switchInvoker,
                content,
                0
            ),
            styles = BuyNowStyles.buyNowStyle,
            products = productsState.value,
            contentColor = ColorValues.headlineColor,
            contentColor2 = ColorValues.accentColor,
            modifier = Modifier.paywallLayout(PaywallLayout.primary).n(
                PaywallLayout.secondary
            ),
            showPaywall = inputStream.value
        )
    }
}
