package app.media

import android.content.Context
import android.util.Log
import app.billing.PremiumState
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaListener
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.domain.CaltaliaProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The app's side of the billing SDK: it listens to the SDK and keeps its paywalls, their products
 * and whether the user has premium access, and restores purchases.
 */
open class PurchaseRestorer(val context: Context) : CaltaliaListener {
    val tag: String = "CaltaliaWrapper"

    val premiumState = PremiumState(Caltalia.hasPremiumAccess())

    private val _paywalls = MutableStateFlow<List<CaltaliaPaywall>>(emptyList())
    val paywalls: StateFlow<List<CaltaliaPaywall>> = _paywalls

    /** The products of every paywall, each once. */
    val products: Flow<List<CaltaliaProduct>> = _paywalls.map { list ->
        list.flatMap { it.products.orEmpty() }.distinctBy { it.productId }
    }

    /** Whether the user has premium access. */
    val subscriptionStatus: Flow<Boolean> get() = premiumState.g

    override fun caltaliaSubscriptionsUpdated(subscriptions: List<*>) {
        premiumState.updateState(subscriptions, Caltalia.hasPremiumAccess())
    }

    override fun caltaliaNonRenewingPurchasesUpdated(purchases: List<*>) {
        premiumState.updateState(purchases, Caltalia.hasPremiumAccess())
    }

    override fun caltaliaFetchProductDetails(details: List<*>) {
        Log.d(tag, "product details: ${details.size}")
    }

    override fun paywallsDidFullyLoad(paywalls: List<CaltaliaPaywall>) {
        _paywalls.value = paywalls
    }

    override fun placementsDidFullyLoad(placements: List<CaltaliaPlacement>) {
        Log.d(tag, "placements: ${placements.size}")
    }

    /** Asks the SDK to restore purchases; the answer updates [premiumState]. */
    fun restorePurchases() {
        Caltalia.restorePurchases { purchases, nonRenewing, error ->
            Log.d(tag, "restorePurchases: $purchases $nonRenewing $error")
            premiumState.updateState(null, Caltalia.hasPremiumAccess())
        }
    }
}
