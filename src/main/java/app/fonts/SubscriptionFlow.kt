package app.fonts

import com.garlero.apphudbuy.CaltaliaBillingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A billing value of [viewModel] as a flow: kind 6 the subscription status, kinds 3, 4 and 5 the
 * primary, secondary and tertiary product. Repeated equal values are passed on once.
 */
class SubscriptionFlow<T>(
    val upstream: Flow<*>,
    val viewModel: CaltaliaBillingViewModel,
    val kind: Int,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        (upstream as Flow<T>).distinctUntilChanged().collect(collector)
    }
}
