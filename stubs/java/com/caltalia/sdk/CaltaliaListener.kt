// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk

import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaPlacement

interface CaltaliaListener {
    fun caltaliaSubscriptionsUpdated(subscriptions: List<*>) {}

    fun caltaliaNonRenewingPurchasesUpdated(purchases: List<*>) {}

    fun caltaliaFetchProductDetails(details: List<*>) {}

    fun userDidLoad() {}

    fun paywallsDidFullyLoad(paywalls: List<CaltaliaPaywall>) {}

    fun placementsDidFullyLoad(placements: List<CaltaliaPlacement>) {}
}
