package onboardingcontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.editor.DelegatingLambda
import com.garlero.sidebyside.ui.onboarding.OnboardingFragment

/**
 * The onboarding screen (ScreenContentLambda kind 5): the onboarding's own navigation host on
 * [navController], starting at the tutorial pages ("onboarding") with the after-onboarding offer
 * ("buynowafteronboarding") beside it (DelegatingLambda kind 1). [billingState] is the user's
 * premium flag and [purchaseState] whether the offer is shown after onboarding; the last page
 * leaves through MultiActionLambda kind 4 with them.
 */
class OnboardingContentLambda(
    private val fragment: OnboardingFragment,
    private val navController: Any?,
    private val keyboard: Any?,
    private val billingState: State<*>,
    private val purchaseState: State<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val host = navController as NavHostController
            val builder = remember(host, fragment, keyboard, billingState, purchaseState) {
                DelegatingLambda(keyboard ?: fragment, host, billingState, purchaseState, fragment, 1)
            }
            @Suppress("UNCHECKED_CAST")
            NavHost(host, startDestination = "onboarding", builder = builder as NavGraphBuilder.() -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
