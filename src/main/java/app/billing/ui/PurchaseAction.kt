/*
 * Passes a chosen product and optional offer id to CaltaliaBillingViewModel.purchase, along with a
 * VideoItem2 built from the navigation target and the premium-content view model. The kind decides
 * how the untyped target is cast and which code VideoItem2 gets: 4 with a SwitchInvoker, 5 with a
 * NavHostController.
 */
package app.billing.ui

import android.app.Activity
import androidx.navigation.NavHostController
import app.common.VideoItem2
import render.SwitchInvoker
import com.caltalia.sdk.domain.CaltaliaProduct
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM

class PurchaseAction(
    val billingReady: CaltaliaBillingViewModel,
    val projectsScreen: Activity,
    val optionsState: Any,
    val onPurchase: BuyNowRequestPremiumContentVM,
    val kind: Int
) : (CaltaliaProduct, String?) -> Unit {
    override fun invoke(
        caltaliaProduct: CaltaliaProduct,
        offerId: String?
    ) {
        val viewModel = billingReady
        val hostActivity = projectsScreen
        val purchaseTarget = optionsState
        val product = caltaliaProduct
        val contentVM = onPurchase
        when (kind) {
            // kind 0 is opened with a back action, any other kind with a nav controller
            0 -> CaltaliaBillingViewModel.purchase(
                viewModel,
                hostActivity,
                product,
                offerId,
                VideoItem2(
                    purchaseTarget as SwitchInvoker,
                    4,
                    contentVM
                )
            )
            else -> {
                // A target of any other type throws ClassCastException here, and the kind 0 branch
                // fails the same way when its target is not a SwitchInvoker.
                val navController = purchaseTarget as NavHostController
                val p = VideoItem2(navController, 5, contentVM)
                CaltaliaBillingViewModel.purchase(viewModel, hostActivity, product, offerId, p)
            }
        }
    }
}
