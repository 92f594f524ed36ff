/*
 * Builds the paywall's texts from the current trial state and hands them, with the colours and
 * callbacks, to ScreenContent inside CursorUtil.Wrapper. A selection is built from trialState and
 * remembered. Derived states read that selection's main offer for the trial period, the base price
 * and the price. From these the code picks the button title and builds one description string: an
 * optional trial label, a price text and, for subscriptions only, a cancel-anytime note. The
 * second overload turns a callback that takes an offer token into the Plan-based form.
 */
package app.billing.ui

import android.support.v4.media.session.c_2
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.billing.BillingSource
import app.offer.SelectedOfferWrapper
import app.offer.TrialState
import com.caltalia.sdk.domain.CaltaliaProduct
import com.garlero.sidebyside.R

private val pinkColor = Color(0xFFFFD9DC)
private val whiteColor = Color(0xFFFFFFFF)
/**
 * Shared with PaywallSurfaceContent, which colours its headline text with it.
 */
internal val headlineColor = Color(0xFF080C12)
private val grayColor = Color(0xFFE1E1E2)

@Composable
fun paywall(
    onBack: () -> Unit,
    onPlanSelectedHandler: (CaltaliaProduct, Plan) -> Unit,
    billingSource: BillingSource,
    trialState: TrialState?,
    containerColor: Color,
    contentColor: Color,
    contentModifier: Modifier?,
    isLoading: Boolean,
) {
    val privacyUrl = "https://app.example/privacy"
    val termsUrl = "https://app.example/terms"
    val helpUrl = "https://app.example/help"

    // While this composable is in the composition, the system back gesture calls onBack instead of
    // its default handling.
    BackHandler { onBack() }

    // Runs only when both trialState and its paywall are non-null.
    trialState?.paywall?.let { com.bumptech.glide.l(it) }

    // Keyed on trialState, so a different trialState resets the selection to a fresh wrapper. A
    // null trialState gives a null selection, and every text below then falls back to its empty or
    // default form.
    val selectedPlan = remember(trialState) { mutableStateOf(trialState?.let { SelectedOfferWrapper.of(it) }) }
    // Each of these three is null when there is no selection or no main offer. trialDays is also
    // null when the base price or its period is missing.
    val trialDays = remember { derivedStateOf { selectedPlan.value?.maindOffer?.basePrice()?.period?.let { c_2.U(it) } } }
    val trialPeryod = remember { derivedStateOf { selectedPlan.value?.maindOffer?.basePrice() } }
    val trialPrice = remember { derivedStateOf { selectedPlan.value?.maindOffer?.price() } }

    // The label is built only when the main offer has a price. If that price has no period, the
    // day count falls back to 0. Otherwise the label is the empty string, which trialPrefix later
    // drops.
    val buyTrialLabel = if (selectedPlan.value?.maindOffer?.price() != null) {
        stringResource(
            R.string.onboarding_buy_trial,
            selectedPlan.value?.maindOffer?.price()?.period?.let { c_2.U(it) }?.days ?: 0
        )
    } else {
        ""
    }

    // Any main offer counts as a subscription. Without one, the one-time offer's price is shown
    // instead.
    val isSubsNow = remember { derivedStateOf { selectedPlan.value?.maindOffer != null } }

    // The trial template is chosen only when a trial price exists and isLoading is true; in every
    // other case the button reads btn_continue.
    val buttonTitle = stringResource(if (trialPrice.value != null && isLoading) R.string.iap_start_trial_template_new else R.string.btn_continue)

    // Subscription branch: the trial days plus the base price's formatted text, or an empty string
    // when there is no base price. One-time branch: the one-time offer's formatted price passed
    // through SelectedOfferWrapper.formatPrice, or an empty string when there is no one-time
    // offer.
    val titlePrice = if (isSubsNow.value) {
        c_2.V(trialDays.value, trialPeryod.value?.formattedPrice() ?: "", LocalContext.current)
    } else {
        selectedPlan.value?.oneTimeOffer?.formattedPrice()?.let { SelectedOfferWrapper.formatPrice(LocalContext.current, it) } ?: ""
    }

    // The space is added only after a non-blank label, so the description never starts with a
    // stray space.
    val trialPrefix = if (buyTrialLabel.isNotBlank()) "$buyTrialLabel " else ""
    val cancelAnytime = if (isSubsNow.value) stringResource(R.string.onboarding_buy_other_choose_plan_cancel_anytime) else ""
    // With label L, price P and subscription note C, the result is "L P. C". With no label and no
    // main offer it is "P. ", ending in a space because cancelAnytime is empty.
    val getPremyvOnce = trialPrefix + titlePrice + ". " + cancelAnytime

    // Both colours are passed as the raw bits of Color.value, which is an unsigned packed value,
    // converted with toLong().
    CursorUtil.Wrapper {
        ScreenContent(
            billingSource,
            onBack,
            contentColor.value.toLong(),
            getPremyvOnce,
            contentModifier,
            selectedPlan,
            onPlanSelectedHandler,
            containerColor.value.toLong(),
            buttonTitle
        )
    }
}

/**
 * The paywall with the products of [products]: [onPurchase] buys a product with the chosen offer's
 * id, [styles] is the billing style, [contentColor] the text and [contentColor2] the container
 * colour, [modifier] the button's extra look and [showPaywall] the loading flag of the first form.
 */
@Composable
@JvmName("paywallWithProducts")
fun paywall(
    onBack: () -> Any?,
    onPurchase: (CaltaliaProduct, String?) -> Unit,
    styles: BillingSource,
    products: TrialState?,
    contentColor: Color,
    contentColor2: Color,
    modifier: Modifier?,
    showPaywall: Boolean,
) {
    // Adapts the arguments to the first overload. The result of onBack is discarded, each Plan is
    // reduced to its offerToken, and contentColor2 becomes the container colour. Both overloads
    // erase to the same JVM parameter types, so @JvmName gives this one a separate JVM name.
    paywall(
        onBack = { onBack() },
        onPlanSelectedHandler = { product, plan -> onPurchase(product, plan.offerToken) },
        billingSource = styles,
        trialState = products,
        containerColor = contentColor2,
        contentColor = contentColor,
        contentModifier = modifier,
        isLoading = showPaywall,
    )
}
