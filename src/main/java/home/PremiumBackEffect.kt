package home

import androidx.navigation.NavHostController
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import kotlinx.coroutines.CoroutineScope

/** Back on the premium screen (kind 0): leaves it, returning to the previous destination. */
class PremiumBackEffect(
    private val navController: NavHostController,
    private val model: CaltaliaBillingViewModel,
    private val scope: CoroutineScope,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
