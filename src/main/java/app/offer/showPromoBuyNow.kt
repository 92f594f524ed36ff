/*
 * Builds the promo buy-now screen's state inside a restart group and hands all of it to
 * OfferContent. The selected offer is derived from trialState and kept in a state keyed on it. The
 * intro and recurring phases, the discount percent and every price text are derived from that
 * state, so a new trialState refreshes them all. One LaunchedEffect runs CountdownTimer on the
 * time text, and another copies the billing view model's showRejectDiscountMessage values into a
 * flag. The context is cast to ComponentActivity to scope that view model, so this must run inside
 * one.
 */
package app.offer

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.media.CallbackAction
import app.sheet.ContentWrapper
import com.caltalia.sdk.domain.CaltaliaProduct
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import kotlin.math.roundToInt

/**
 * The promo (discount) buy-now screen, lowered: the offer of [trialState]'s preselected product
 * with its discount, a one-hour countdown, the price block and the activate button, which buys
 * through [onPurchase] (product, offer id). Closing runs [onDismiss]; with [confirmRequired] and
 * the remote flag show_reject_discount_message_discount_buy_now on, it first asks whether the
 * discount is to be given up. Restarts through ContentWrapper kind 3.
 */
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
    // Fixed key for this screen's restart group, which is closed by endRestartGroup at the end.
    val group = composer.startRestartGroup(0x2b7f0e1)
    val body: @Composable () -> Unit = {
        val context = LocalContext.current
        val billing: CaltaliaBillingViewModel = viewModel(context as ComponentActivity)
        val purchaseState = remember(trialState) { mutableStateOf(trialState?.let { SelectedOfferWrapper.of(it) }) }
        // The offer's intro phase and the recurring price after it.
        val offerPhase = remember(purchaseState) {
            // derivedStateOf rereads purchaseState.value, so the phase follows a changed selection
            // without needing a new remember key.
            derivedStateOf { purchaseState.value?.subsOffer?.offerPrice() }
        }
        val basePhase = remember(purchaseState) { derivedStateOf { purchaseState.value?.subsOffer?.basePrice() } }
        val offerMicros = offerPhase.value?.priceMicros
        val baseMicros = basePhase.value?.priceMicros
        // How much cheaper the intro phase is than the recurring price, in whole percent.
        val percent = if (offerMicros != null && baseMicros != null && baseMicros > 0) {
            (100f * (baseMicros - offerMicros) / baseMicros).roundToInt().coerceIn(0, 100)
        } else {
            // Example: an offer of 2,990,000 micros against a base of 9,990,000 gives 100 ×
            // 7,000,000 / 9,990,000 = 70.07, rounded to 70. An offer dearer than the base gives a
            // negative value, which is clamped to 0. A missing phase, or a base of 0 or less,
            // gives 0 here.
            0
        }
        val discountPercent = remember(percent) { mutableStateOf(percent) }
        val timeLeftText = remember { mutableStateOf("00:59:59") }
        LaunchedEffect(Unit) { CountdownTimer(timeLeftText) }
        val showRejectDiscount = remember { mutableStateOf(false) }
        LaunchedEffect(billing) { billing.showRejectDiscountMessage.collect { showRejectDiscount.value = it } }
        val showDialog = remember { mutableStateOf(false) }
        val videoState = remember { mutableStateOf<Any?>(null) }
        val pricePerDay = remember(offerPhase) { derivedStateOf { CallbackAction(context, 18, offerPhase).invoke() as String } }
        val priceBefore = remember(offerPhase, discountPercent) {
            // Recomputed whenever the offer phase or the discount percent changes. The discount
            // state is passed whole to CallbackAction kind 19.
            derivedStateOf { CallbackAction(offerPhase, 19, discountPercent).invoke() as String }
        }
        val offerText = remember(offerPhase) { derivedStateOf { offerPhase.value?.text ?: "" } }
        val oneTimeText = remember(purchaseState) { derivedStateOf { purchaseState.value?.oneTimeOffer?.formattedPrice() ?: "" } }
        val oneTimeBefore = remember(purchaseState, discountPercent) {
            derivedStateOf {
                val oneTime = purchaseState.value?.oneTimeOffer
                // Empty when there is no one-time price or the discount is not positive, so no
                // struck-through one-time text is shown then.
                if (oneTime == null || discountPercent.value <= 0) {
                    ""
                } else {
                    // The one-time price carries no currency code here, so the offer phase's code
                    // is used, or an empty one when there is no phase.
                    val currency = offerPhase.value?.currencyCode ?: ""
                    // The one-time price is wrapped as an OfferPrice in a fresh state, so the same
                    // CallbackAction kind as priceBefore can read it. This state is created anew
                    // on each recompute and is not remembered.
                    val phase = mutableStateOf<OfferPrice?>(OfferPrice(oneTime.formatted, oneTime.priceMicros, "", currency))
                    CallbackAction(phase, 19, discountPercent).invoke() as String
                }
            }
        }
        val isHighlighted = remember(purchaseState) { derivedStateOf { purchaseState.value?.subsOffer != null } }
        @Suppress("UNCHECKED_CAST")
        val content = OfferContent(
            modifier,
            uiData,
            confirmRequired,
            showRejectDiscount,
            onDismiss,
            videoState,
            showDialog,
            purchaseState,
            onPurchase as (CaltaliaProduct, String?) -> Unit,
            discountPercent,
            timeLeftText,
            pricePerDay,
            priceBefore,
            offerText,
            oneTimeText,
            oneTimeBefore as State<String>,
            isHighlighted,
        )
        @Suppress("UNCHECKED_CAST")
        (content as @Composable () -> Unit)()
    }
    // The body runs with the group's composer and no changed bits.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    // Null when nothing read in the body can invalidate it. Otherwise ContentWrapper, holding the
    // same arguments and changed, is kept as the scope's recompose lambda.
    @Suppress("UNCHECKED_CAST")
    group.endRestartGroup()?.updateScope(
        ContentWrapper(modifier, trialState, onPurchase as Function2<Composer, Int, Unit>, onDismiss, uiData, confirmRequired, changed),
    )
}
