/*
 * Shows the secondary-product paywall as a restartable composable: it records which of its three
 * arguments changed, skips when none did, otherwise finds the Activity, reads the product state
 * from the billing view model and passes a gradient and bonus strings to showPromoBuyNow. Ending
 * the restart group registers BuyScreenLambda so recomposition repeats the call with the same
 * arguments.
 */
@file:JvmName("AltBuyScreenKt")

package altbuy

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.offer.PromoBuyNowComposables
import app.offer.PromoBuyNowUIData
import app.offer.showPromoBuyNow
import app.ui.buy.BuyScreenDefaults
import app.ui.buy.BuyScreenLambda
import app.ui.compose.ProgressOrPurchaseLambda
import billing.billingViewModel
import com.garlero.sidebyside.R

/**
 * The other buy screen that shares BuyScreen's restart lambda (BuyScreenLambda, any switch id but
 * 0), lowered: the same promo buy-now layout as BuyScreenDefaults.BuyScreen, for the paywall's
 * secondary product instead of its tertiary one. Buying runs the purchase and then [onDismiss];
 * closing runs [onBuy] (the two are wired as in BuyScreen).
 */
fun AltBuyScreen(modifier: Modifier, onDismiss: Function0<*>, onBuy: Function0<*>, composer: Composer, changed: Int) {
    val group = composer.startRestartGroup(-20259554)
    var dirty = changed
    // Each argument owns a bit pair, the low bit meaning unchanged and the next one changed; the
    // composer is asked only when the caller left that pair at zero, so for modifier the result is
    // 4 if it changed, else 2.
    if (changed and 0xe == 0) dirty = dirty or if (group.changed(modifier)) 4 else 2
    if (changed and 0x70 == 0) dirty = dirty or if (group.changedInstance(onDismiss)) 0x20 else 0x10
    if (changed and 0x380 == 0) dirty = dirty or if (group.changedInstance(onBuy)) 0x100 else 0x80
    // 146 is 2 + 0x10 + 0x80, the three unchanged bits, so the body is skipped only when all three
    // arguments are unchanged.
    if (dirty and 731 == 146 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        // Unwraps ContextWrapper layers until an Activity appears; if none does, the cast throws.
        // The gradient holds the first stop color up to 0.15 and blends into the last one by 0.45.
        val body: @Composable () -> Unit = {
            var context: Context = LocalContext.current
            while (context !is Activity && context is ContextWrapper) context = context.baseContext
            val activity = context as Activity
            val viewModel = billingViewModel(currentComposer)
            val trialState = viewModel.secondaryProduct.collectAsState().value
            val stops = BuyScreenDefaults.GRADIENT_STOPS
            val first = Color(stops[0].toULong())
            val last = Color(stops[stops.size - 1].toULong())
            val uiData = PromoBuyNowUIData(
                listOf(0.0f to first, 0.15f to first, 0.45f to last, 1.0f to last),
                listOf(
                    R.string.sidly_buy_now_bonus_1, R.string.sidly_buy_now_bonus_2,
                    R.string.sidly_buy_now_bonus_3, R.string.sidly_buy_now_bonus_4,
                ),
                Color.White,
            )
            showPromoBuyNow(
                PromoBuyNowComposables.background(modifier, stops[stops.size - 1]).systemBarsPadding(),
                trialState,
                ProgressOrPurchaseLambda(viewModel, activity, onDismiss, 1),
                { onBuy.invoke() },
                uiData,
                false,
                currentComposer,
                0,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
    }
    group.endRestartGroup()?.updateScope(BuyScreenLambda(modifier, onDismiss, onBuy, changed, 1) as (Composer, Int) -> Unit)
}
