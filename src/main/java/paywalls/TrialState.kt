package paywalls

import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaProduct

/**
 * A paywall ready to show: the subscription offers and one-time prices of its products, the
 * paywall itself, the product its configuration preselects and its discount (percent) if any.
 */
data class TrialState(
    val subsPrices: Map<CaltaliaProduct, List<OfferInfo>>,
    val oneTimePrices: Map<CaltaliaProduct, List<PriceInfo>>,
    val paywall: CaltaliaPaywall,
    val selectedIdentifier: String?,
    val discount: String?,
)
