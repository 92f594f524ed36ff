package app.billing

import app.caltalia.CaltaliaProductsReceiver
import com.caltalia.sdk.domain.CaltaliaPaywall
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first Caltalia paywall whose name matches the label chosen by the mode
 * (first, last or promo), or null when none matches.
 */
internal class PaywallNameFilterFlow(
    private val upstream: FlowCollector<Any?>,
    private val config: CaltaliaProductsReceiver,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val paywalls = value as List<CaltaliaPaywall>

        // Mode 0 picks the first label, 1 the last, and any other value the promo label.
        val targetName = when (mode) {
            0 -> config.firstLabel
            1 -> config.lastLabel
            else -> config.promoLabel
        }

        // With duplicate names the earliest paywall wins; no match emits null rather than
        // skipping.
        val matchingPaywall = paywalls.firstOrNull { it.name == targetName }

        upstream.emit(matchingPaywall)
    }
}
