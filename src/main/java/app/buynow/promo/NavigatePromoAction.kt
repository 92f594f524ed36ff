/*
 * Turns the suspend promo eligibility check into a plain no-argument callback by launching it in
 * the supplied coroutine scope.
 */
package app.buynow.promo

import androidx.navigation.NavController
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigatePromoAction(
    private val navController: NavController,
    private val billingVM: CaltaliaBillingViewModel,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            buyNowPromoCheck(billingVM, navController)
        }
    }
}
