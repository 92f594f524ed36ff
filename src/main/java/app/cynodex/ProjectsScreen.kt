package app.cynodex

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.billing.BillingSource
import app.billing.ui.paywall
import app.projects.ProjectsViewModel
import com.caltalia.sdk.Caltalia
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment

/** Gives the buy-now route of the projects screen its activity (kind 0: the fragment's). */
class ProjectsScreen(val fragment: ProjectsFragment, val kind: Int) : ProjectsViewModel {
    override fun activity(): Activity = fragment.requireActivity()
}

/**
 * The buy-now route ("buynow/{premiumContentRequested}"): the "First" paywall of the billing SDK
 * with its products; choosing a plan starts a purchase in the activity of [activityGetter]. A
 * purchase that the store confirms runs the premium content request's callback and goes back;
 * closing goes back through [onClose] or the nav controller.
 */
@Composable
fun ProjectsScreen(
    navController: NavHostController,
    premiumContentRequested: Boolean,
    activityGetter: ProjectsViewModel,
    onClose: (() -> Unit)?,
) {
    val activity = remember(activityGetter) { activityGetter.activity() as ComponentActivity }
    val billing: CaltaliaBillingViewModel = viewModel(activity)
    val contentVM: BuyNowRequestPremiumContentVM = viewModel(activity)
    val isPurchasing by billing.isPurchasing.collectAsState()
    val trialState = remember(billing) {
        Caltalia.paywalls.firstOrNull { it.name == "First" }?.let { billing.paywallConverter.buildPaywall(it) }
    }
    val close: () -> Unit = { if (onClose != null) onClose() else navController.popBackStack() }
    paywall(
        onBack = close,
        onPlanSelectedHandler = { product, plan ->
            CaltaliaBillingViewModel.purchase(billing, activity, product, plan.offerToken) { result ->
                if (result.purchase != null) {
                    if (premiumContentRequested) contentVM.purchaseCallback.invoke()
                    close()
                }
            }
        },
        billingSource = BillingSource(),
        trialState = trialState,
        containerColor = Color.White,
        contentColor = Color(0xFF080C12),
        contentModifier = null,
        isLoading = isPurchasing,
    )
}
