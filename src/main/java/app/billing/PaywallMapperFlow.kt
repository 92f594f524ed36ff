package app.billing

import com.caltalia.sdk.domain.CaltaliaPaywall
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that maps values before passing them on:
 * - Mode 0/1/2: maps an CaltaliaPaywall through the view model's paywallConverter
 * - Other modes: passes the Boolean value on
 */
internal class PaywallMapperFlow(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: CaltaliaBillingViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Modes 0, 1 and 2 run the same conversion.
        when (mode) {
            0 -> {
                // The value must be a non-null CaltaliaPaywall, or this cast throws.
                val paywall = value as CaltaliaPaywall
                val trialState = viewModel.paywallConverter.buildPaywall(paywall)
                upstream.emit(trialState)
            }

            1 -> {
                val paywall = value as CaltaliaPaywall
                val trialState = viewModel.paywallConverter.buildPaywall(paywall)
                upstream.emit(trialState)
            }

            2 -> {
                val paywall = value as CaltaliaPaywall
                val trialState = viewModel.paywallConverter.buildPaywall(paywall)
                upstream.emit(trialState)
            }

            else -> {
                // Any mode outside 0–2 expects a Boolean and forwards it unchanged.
                val shouldShow = value as Boolean
                upstream.emit(shouldShow)
            }
        }
    }
}
