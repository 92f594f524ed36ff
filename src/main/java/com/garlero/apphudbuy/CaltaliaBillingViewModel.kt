/*
 * Exposes billing and offer state to the UI as StateFlows. The product list and subscription
 * status come from the purchase wrapper, and each offer flag is read by key from remote config.
 * Every flow is shared Eagerly in viewModelScope, so collection starts when the model is built.
 * Until its source emits, each value reads the default it was given: false, null or an empty list.
 * Three product slots are derived from the shared products flow and each is mapped into a
 * TrialState flow. isEligible combines the discount flag's current value with onboarding
 * preferences, and the companion purchase marks the model as purchasing before starting the
 * Caltalia purchase.
 */
package com.garlero.apphudbuy

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.waitForCaltaliaContext
import app.billing.ProductSource
import app.fonts.FontTransformCollector
import app.fonts.SubscriptionFlow
import app.onboarding.OnboardingPrefs
import app.purchases.PurchaseRestorer
import app.remoteconfig.RemoteConfigHolder
import app.ui.compose.ComposeLambda
import caltalia.paywall.PaywallMapper
import paywalls.TrialState
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaPurchaseResult
import com.caltalia.sdk.domain.CaltaliaProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CaltaliaBillingViewModel(
    app: Context,
    billingConfig: RemoteConfigHolder,
    caltaliaWrapper: PurchaseRestorer,
    caltaliaPaywalltoPayWallDataConverter: PaywallMapper,
) : ViewModel() {
    /**
     * Product list from the wrapper. It is empty until the wrapper's flow first emits, and it is
     * the source for the three product slots.
     */
    val products: StateFlow<List<CaltaliaProduct>>
    val isSubscribed: StateFlow<Boolean>
    /**
     * Public and mutable. purchase sets it to true just before starting the SDK purchase.
     */
    val isPurchasing = MutableStateFlow(false)
    /**
     * These remote-config flags start at false, so an offer reads as off until remote config
     * delivers a value.
     */
    val showBuyNowAfterOnboarding: StateFlow<Boolean>
    val buyNowTryForFreeEnabled: StateFlow<Boolean>
    val showRejectDiscountMessage: StateFlow<Boolean>
    val context: Context
    /**
     * Each slot is null until its ProductSource, FontTransformCollector and SubscriptionFlow chain
     * first emits.
     */
    val primaryProduct: StateFlow<TrialState?>
    val secondaryProduct: StateFlow<TrialState?>
    val tertiaryProduct: StateFlow<TrialState?>
    val showOneTimeDiscount: StateFlow<Boolean>
    val billingConfig: RemoteConfigHolder
    val paywallConverter: PaywallMapper

    /** Whether the user has premium access, as the billing SDK reports it. */
    val premiumState = caltaliaWrapper.premiumState

    /** The premium flag as the onboarding screens collect it. */
    val billingState: StateFlow<Boolean>
        get() = premiumState.g

    /**
     * Whether the buy-now offer follows the onboarding (remote flag show_buynow_after_onboarding),
     * as the onboarding screens collect it.
     */
    val purchaseState: StateFlow<Boolean>
        get() = showBuyNowAfterOnboarding

    init {
        this.billingConfig = billingConfig

        val productsFlow = caltaliaWrapper.products
        // This is assigned before the product slots because they are built from this shared
        // StateFlow rather than from the raw wrapper flow.
        products =
            productsFlow.stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                emptyList(),
            )

        val subscribedFlow = caltaliaWrapper.subscriptionStatus
        // Status passes through SubscriptionFlow with this model before it is shared, starting at
        // false. A subscribed user therefore reads as unsubscribed until the first emission.
        isSubscribed =
            SubscriptionFlow<Boolean>(subscribedFlow, this, 6).stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false,
            )

        isPurchasing.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false,
        )

        context = app
        paywallConverter = caltaliaPaywalltoPayWallDataConverter

        // The wait runs as a coroutine tied to the model's lifetime and is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { waitForCaltaliaContext(this@CaltaliaBillingViewModel) }

        val remoteConfig = billingConfig.remoteConfig
        remoteConfig.getContent("show_discount_buynow_after_buy_now_onboarding").stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false,
        )

        showBuyNowAfterOnboarding =
            remoteConfig.getContent("show_buynow_after_onboarding").stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false,
            )

        buyNowTryForFreeEnabled =
            remoteConfig.getContent("buy_now_try_for_free_text_on_button_enabled").stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false,
            )

        val defaultValue = false
        remoteConfig.getContent("show_reject_trial_message_onboarding").stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            defaultValue,
        )
        showRejectDiscountMessage =
            remoteConfig.getContent("show_reject_discount_message_discount_buy_now").stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                defaultValue,
            )
        showOneTimeDiscount =
            remoteConfig.getContent("show_discount_one_time_after_main_buy_now_in_first_hour").stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                defaultValue,
            )

        // Each slot shares its ProductSource flow Eagerly with a null start and is wrapped again
        // below. The three chains differ only in their integer arguments.
        val product0 =
            ProductSource(products, caltaliaWrapper, 0).stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            )
        val product1 =
            ProductSource(products, caltaliaWrapper, 1).stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            )
        val product2 =
            ProductSource(products, caltaliaWrapper, 2).stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            )
        primaryProduct =
            SubscriptionFlow<TrialState?>(
                FontTransformCollector(product0, 4),
                this,
                3,
            ).stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            )
        secondaryProduct =
            SubscriptionFlow<TrialState?>(
                FontTransformCollector(product1, 5),
                this,
                4,
            ).stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            )
        tertiaryProduct =
            SubscriptionFlow<TrialState?>(
                FontTransformCollector(product2, 6),
                this,
                5,
            ).stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            )
    }

    /**
     * Returns true only when the one-time discount flag is on, nothing is selected in onboarding
     * prefs, and onboarding has not been shown. For example, flag true, selected false and shown
     * false give true. If the flag is false, it returns false without reading prefs. The flag is
     * read as a snapshot, so before remote config emits the result is false.
     */
    suspend fun isEligible(): Boolean {
        val showDiscount = this.showOneTimeDiscount.value
        if (!showDiscount) return false
        val isSelected = OnboardingPrefs.isSelected(context)
        return if (isSelected) {
            false
        } else {
            val isOnboardingShowed = OnboardingPrefs.isOnboardingShowed(context)
            !isOnboardingShowed
        }
    }

    companion object {
        /**
         * The SDK result goes to a ComposeLambda built from the model and the callback, which may
         * be null.
         */
        @JvmStatic
        fun purchase(
            model: CaltaliaBillingViewModel,
            activity: Activity,
            caltaliaProduct: CaltaliaProduct,
            offerId: String?,
            callback: ((CaltaliaPurchaseResult) -> Unit)?,
        ) {
            val purchasing = model.isPurchasing
            purchasing.value = true
            Caltalia.purchase(
                activity,
                caltaliaProduct,
                offerId,
                null,
                null,
                false,
                ComposeLambda(model, 7, callback),
            )
        }
    }
}
