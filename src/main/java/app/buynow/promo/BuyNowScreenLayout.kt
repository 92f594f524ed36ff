/*
 * Fills the screen with a box holding the paywall footer. The footer is wired to a
 * promo-navigation action and a purchase action, both built from the shared billing view model and
 * navigation controller. It reads the two state holders' current values during composition, so
 * changing either one recomposes it. When no chooser content is given, DefaultPaywallContent is
 * used instead.
 */
package app.buynow.promo

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.billing.ui.PurchaseAction
import app.billing.ui.paywallFooter
import app.model.PaywallState
import app.ui.compose2.BuyNowStyles
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import kotlinx.coroutines.CoroutineScope

class BuyNowScreenLayout(
    private val installChooserController: (@Composable ColumnScope.() -> Unit)?,
    private val chooseTextStyleLauncher: MutableState<PaywallState>,
    private val selectStyleId: MutableState<Boolean>,
    private val navController: NavController,
    private val billingVM: CaltaliaBillingViewModel,
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val activityProvider: BuyNowRequestPremiumContentVM
) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize()) {
            val f = BuyNowStyles.buyNowStyle
            paywallFooter(
                NavigatePromoAction(navController, billingVM, scope),
                PurchaseAction(billingVM, activity, navController, activityProvider, 1),
                f,
                chooseTextStyleLauncher.value,
                installChooserController ?: DefaultPaywallContent,
                selectStyleId.value
            )
        }
    }
}
