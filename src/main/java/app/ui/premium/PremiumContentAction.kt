package app.ui.premium

import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM

/**
 * Runs after a purchase on the premium content paywall: the content request's callback, then
 * [onBack] ([kind] 2 names this action among the merged ones).
 */
class PremiumContentAction(
    private val onBack: () -> Any?,
    private val kind: Int,
    private val viewModel: BuyNowRequestPremiumContentVM,
) : () -> Unit {
    override fun invoke() {
        viewModel.purchaseCallback.invoke()
        onBack()
    }
}
