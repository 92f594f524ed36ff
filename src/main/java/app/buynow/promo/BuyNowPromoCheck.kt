package app.buynow.promo

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.billing.discountShownCoroutine
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import kotlinx.coroutines.launch

// Opens the promo screen when the user qualifies for it, otherwise goes back.
suspend fun buyNowPromoCheck(billingVM: CaltaliaBillingViewModel, navController: NavController) {
    if (billingVM.isEligible()) {
        // launchSingleTop stops repeated taps from stacking a second promo screen on top of one
        // already shown.
        navController.navigate("buynowpromo") {
            launchSingleTop = true
        }
        // This runs in viewModelScope, so it is not cancelled when the caller's scope ends.
        billingVM.viewModelScope.launch {
            discountShownCoroutine(billingVM)
        }
    } else {
        navController.popBackStack()
    }
}
