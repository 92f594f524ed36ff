package app.billing

import app.util.PrefsUtils
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.apphudbuy.FreeDownloadVM

/**
 * Lets non-premium users use a feature while free uses remain; once they are used up,
 * remembers the action and sends the user to the buy-now screen.
 */
class BuyNowGate(
    val isPremiumUser: Boolean,
    val goToBuyNow: () -> Any?,
    val buyNowRequestPremiumContentVM: BuyNowRequestPremiumContentVM,
    val freeDownloadVM: FreeDownloadVM,
) {
    fun checkFeatureAccess(onFeatureClick: () -> Unit) {
        if (!isPremiumUser) {
            val usedCount = freeDownloadVM.firstFreeUsedCount
            // With a limit of 3 and a count of 3, the click is saved as pending and buy-now opens
            // instead.
            if (usedCount >= freeDownloadVM.adsConfig.freeFirstFeatureFlow.value) {
                buyNowRequestPremiumContentVM.purchaseCallback = onFeatureClick
                goToBuyNow()
                return
            }
            // The count goes to memory at index 1 and to prefs.
            val newCount = freeDownloadVM.firstFreeUsedCount + 1
            freeDownloadVM.cache[1] = newCount
            PrefsUtils.putInt(freeDownloadVM.app, newCount, "KEY_FIRST_FREE_USED_1")
        }

        // Premium users always reach this line.
        onFeatureClick()
    }

    companion object {
        /** [gate].checkFeatureAccess([onFeatureClick]), in R8's static form. */
        @JvmStatic
        fun checkFeatureAccess(gate: BuyNowGate, onFeatureClick: () -> Any?) {
            gate.checkFeatureAccess { onFeatureClick() }
        }
    }
}
