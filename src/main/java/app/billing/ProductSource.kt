package app.billing

import app.media.PurchaseRestorer
import com.caltalia.sdk.domain.CaltaliaPaywall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The paywall at [index] of the billing SDK's paywalls (null while there is none); [products] is
 * the products flow of the same source, kept for the callers that build this beside it.
 */
class ProductSource(
    val products: Flow<*>,
    val restorer: PurchaseRestorer,
    val index: Int,
) : Flow<CaltaliaPaywall?> {
    override suspend fun collect(collector: FlowCollector<CaltaliaPaywall?>) {
        restorer.paywalls.map { it.getOrNull(index) }.collect(collector)
    }
}
