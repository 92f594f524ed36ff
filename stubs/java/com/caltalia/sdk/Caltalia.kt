// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.domain.CaltaliaProduct
import com.caltalia.sdk.domain.ProductDetails
import java.util.concurrent.CopyOnWriteArrayList

object Caltalia {
    private const val TAG = "Caltalia"

    @Volatile
    private var premium = false

    @Volatile
    private var started = false

    private val listeners = CopyOnWriteArrayList<CaltaliaListener>()

    private val attributions = CopyOnWriteArrayList<Triple<CaltaliaAttributionProvider, Map<String, Any>?, String?>>()

    /** The paywalls that the stand-in serves: its sample products with their prices. */
    val paywalls: List<CaltaliaPaywall> by lazy { samplePaywalls() }

    val placements: List<CaltaliaPlacement> by lazy {
        paywalls.map { CaltaliaPlacement(identifier = it.identifier, paywall = it, id = "placement_" + it.identifier) }
    }

    val products: List<CaltaliaProduct> get() = paywalls.flatMap { it.products.orEmpty() }.distinctBy { it.productId }

    @JvmStatic
    fun start(context: Context, apiKey: String) {
        started = true
        Log.d(TAG, "start (stand-in, no billing service)")
        deliver()
    }

    @JvmStatic
    fun setListener(listener: CaltaliaListener) {
        listeners.add(listener)
        if (started) deliver(listener)
    }

    @JvmStatic
    fun removeListener(listener: CaltaliaListener) {
        listeners.remove(listener)
    }

    private fun deliver(only: CaltaliaListener? = null) {
        val targets = if (only != null) listOf(only) else listeners.toList()
        val run = Runnable {
            for (l in targets) {
                l.caltaliaFetchProductDetails(products.mapNotNull { it.productDetails })
                l.caltaliaSubscriptionsUpdated(emptyList<Any>())
                l.paywallsDidFullyLoad(paywalls)
                l.placementsDidFullyLoad(placements)
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else Handler(Looper.getMainLooper()).post(run)
    }

    @JvmStatic
    fun hasPremiumAccess(): Boolean = premium

    @JvmStatic
    fun hasActiveSubscription(): Boolean = premium

    /** For tests only: the one way to make the stand-in report a paid user. */
    @VisibleForTesting
    @JvmStatic
    fun setPremiumAccessForTest(paid: Boolean) {
        premium = paid
        listeners.forEach { it.caltaliaSubscriptionsUpdated(emptyList<Any>()) }
    }

    /**
     * Starts a purchase. No billing service answers, so the result carries no purchase and an
     * error; premium is not granted.
     */
    @JvmStatic
    fun purchase(
        activity: Activity,
        product: CaltaliaProduct,
        offerIdToken: String?,
        oldToken: String?,
        replacementMode: Int?,
        consumableInappProduct: Boolean,
        callback: ((CaltaliaPurchaseResult) -> Any?)?,
    ) {
        Log.d(TAG, "purchase " + product.productId + " offer " + offerIdToken + ": billing is not available")
        val result = CaltaliaPurchaseResult(
            subscription = null,
            purchase = null,
            error = CaltaliaError("Billing is not available", CaltaliaError.BILLING_UNAVAILABLE),
        )
        activity.runOnUiThread { callback?.invoke(result) }
    }

    /** Restores purchases: nothing was bought, so both lists are empty. */
    @JvmStatic
    fun restorePurchases(callback: (List<*>?, List<*>?, CaltaliaError?) -> Any?) {
        val run = Runnable { callback.invoke(emptyList<Any>(), emptyList<Any>(), null) }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else Handler(Looper.getMainLooper()).post(run)
    }

    @JvmStatic
    fun paywallShown(paywall: CaltaliaPaywall) {
        Log.d(TAG, "paywallShown " + paywall.identifier)
    }

    @JvmStatic
    fun paywallClosed(paywall: CaltaliaPaywall) {
        Log.d(TAG, "paywallClosed " + paywall.identifier)
    }

    @JvmStatic
    fun addAttribution(provider: CaltaliaAttributionProvider, data: Map<String, Any>?, identifier: String?) {
        attributions.add(Triple(provider, data, identifier))
        Log.d(TAG, "addAttribution " + provider + " id=" + identifier)
    }

    /** The attributions handed over so far (provider, data, identifier). */
    @JvmStatic
    fun attributions(): List<Triple<CaltaliaAttributionProvider, Map<String, Any>?, String?>> = attributions.toList()

    private fun samplePaywalls(): List<CaltaliaPaywall> {
        val weekly = CaltaliaProduct.subscription("sidebyside.premium.weekly", "Premium weekly", "P1W", 4_990_000L, "$4.99", trialDays = 3)
        val yearly = CaltaliaProduct.subscription("sidebyside.premium.yearly", "Premium yearly", "P1Y", 29_990_000L, "$29.99", trialDays = 0)
        val yearlyPromo = CaltaliaProduct.subscription("sidebyside.premium.yearly.promo", "Premium yearly, discount", "P1Y", 29_990_000L, "$29.99", trialDays = 0, introMicros = 14_990_000L, introFormatted = "$14.99")
        val lifetime = CaltaliaProduct(
            productId = "sidebyside.premium.lifetime",
            name = "Premium forever",
            productDetails = ProductDetails("sidebyside.premium.lifetime", "inapp", null, ProductDetails.OneTimePurchaseOfferDetails(59_990_000L, "$59.99", "USD")),
        )
        return listOf(
            CaltaliaPaywall("First", "First", listOf(weekly, yearly, lifetime), mapOf("selected" to weekly.productId)),
            CaltaliaPaywall("Last", "Last", listOf(weekly, yearly, lifetime), mapOf("selected" to yearly.productId)),
            CaltaliaPaywall("Promo", "Promo", listOf(yearlyPromo, yearly), mapOf("selected" to yearlyPromo.productId, "discount" to "50")),
        )
    }
}
