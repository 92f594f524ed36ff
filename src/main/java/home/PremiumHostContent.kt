/*
 * Supplies the premium host's screen body: unless Compose may skip it, it calls the optional
 * screen content with the screen's view model and changed 0.
 */
package home

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The content of AbstractScaleType.PremiumHost, under the provided config and activity: runs
 * [screenContent] (lowered, with the screen's view model) when one is given.
 */
class PremiumHostContent(
    private val screenContent: Function3<*, *, *, *>?,
    private val subscriptionState: State<*>,
    private val productsState: State<*>,
    private val navController: NavHostController,
    private val model: CaltaliaBillingViewModel,
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val vm: BuyNowRequestPremiumContentVM,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits are exactly 2 and the composer is
        // skipping; forced (3) or unknown (0) flags always run it.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A null screenContent renders nothing; the cast relies on a one-argument composable
        // lambda taking (value, Composer, Int).
        @Suppress("UNCHECKED_CAST")
        (screenContent as ((Any?, Composer, Int) -> Any?)?)?.invoke(vm, composer, 0)
    }
}
