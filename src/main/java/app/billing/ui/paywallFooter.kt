/*
 * Builds the buy-now screen. The billing source is provided through BillingStateHolder.LOCAL and
 * its text colour through LocalPromoStyle. A Scaffold with a close button then hosts the body from
 * ShapeOpacityContent, which is rebuilt only when its keys change. The offer the user picks lives
 * in a remembered state seeded from the trial state; when the body reports a choice, its product
 * and subscription offer id go to onPurchase. A translucent overlay with a spinner is drawn above
 * the body while loading, or alone while no trial state has arrived.
 */
package app.billing.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.billing.BillingSource
import app.buynow.promo.ShapeOpacityContent
import app.offer.SelectedOfferWrapper
import app.theme.LocalPromoStyle
import app.theme.PromoStyle
import bb.BillingStateHolder
import com.caltalia.sdk.domain.CaltaliaProduct
import com.garlero.sidebyside.R
import paywalls.TrialState

/**
 * The main buy-now screen in the style of [billingSource]: [content] on top, the premium header,
 * the offers of [trialState] (the preselected one chosen), the continue button, which buys the
 * chosen offer through [onPurchase] (product, offer id), and the footer. Closing and back run
 * [onDismiss]; while [isLoading] a progress indicator covers the screen, and without a paywall
 * yet only the indicator shows.
 */
@Composable
fun paywallFooter(
    onDismiss: () -> Unit,
    onPurchase: Function2<*, *, *>,
    billingSource: BillingSource,
    trialState: TrialState?,
    content: @Composable ColumnScope.() -> Unit,
    isLoading: Boolean,
) {
    // System back does the same as the close button.
    BackHandler { onDismiss() }
    // Keyed on trialState, so a new set of offers resets the selection; it stays null while there
    // are no offers.
    val selection = remember(trialState) { mutableStateOf(trialState?.let { SelectedOfferWrapper.of(it) }) }
    // onPurchase arrives untyped and the cast is unchecked, so a function of another shape fails
    // only when it is called.
    @Suppress("UNCHECKED_CAST")
    val purchase = onPurchase as (CaltaliaProduct, String?) -> Unit
    // The packed Long is read bit for bit as a Color. The same colour tints the close icon and
    // goes into the promo style.
    val textColor = Color(billingSource.text.toULong())
    CompositionLocalProvider(
        BillingStateHolder.LOCAL provides billingSource,
        LocalPromoStyle provides PromoStyle(textColor = textColor),
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color(billingSource.background.toULong()),
            topBar = {
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = textColor)
                }
            },
        ) { padding ->
            Box(Modifier.fillMaxSize()) {
                if (trialState != null) {
                    // Remembered against these four keys, so the body is rebuilt only when one of
                    // them changes.
                    val body = remember(trialState, content, selection, purchase) {
                        // The callback ignores a null choice. Otherwise it buys the chosen product
                        // with its subscription offer id, which is null when the offer has no
                        // subscription offer.
                        ShapeOpacityContent(
                            content,
                            "",
                            selection,
                            { chosen -> (chosen as SelectedOfferWrapper?)?.let { purchase(it.product, it.subsOffer?.offerId) } },
                            "",
                            trialState,
                        )
                    }
                    // The body receives the scaffold's padding so it stays clear of the top bar.
                    body(padding)
                }
                // The overlay is drawn after the body in the same Box, so it lies on top of it.
                // Without a trial state it is the only thing shown.
                if (isLoading || trialState == null) {
                    Box(Modifier.fillMaxSize().background(Color(0x66000000)), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
