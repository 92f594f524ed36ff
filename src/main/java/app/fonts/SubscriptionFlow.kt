package app.fonts

import com.caltalia.sdk.domain.CaltaliaPaywall
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A billing value of [viewModel] as a flow: kind 6 the subscription status; kinds 3, 4 and 5 the
 * primary, secondary and tertiary paywall, built into its trial state by the view model's paywall
 * converter. Repeated equal values are passed on once.
 */
class SubscriptionFlow<T>(
    val upstream: Flow<*>,
    val viewModel: CaltaliaBillingViewModel,
    val kind: Int,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        val values = when (kind) {
            3, 4, 5 -> upstream.map { paywall -> viewModel.paywallConverter.buildPaywall(paywall as CaltaliaPaywall) }
            else -> upstream
        }
        (values as Flow<T>).distinctUntilChanged().collect(collector)
    }
}
