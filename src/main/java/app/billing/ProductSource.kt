package app.billing

import app.media.PurchaseRestorer
import com.caltalia.sdk.domain.CaltaliaProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The product at [index] of the paywall products (null while there is none). */
class ProductSource(
    val products: Flow<List<CaltaliaProduct>>,
    val restorer: PurchaseRestorer,
    val index: Int,
) : Flow<CaltaliaProduct?> {
    override suspend fun collect(collector: FlowCollector<CaltaliaProduct?>) {
        products.map { it.getOrNull(index) }.collect(collector)
    }
}
