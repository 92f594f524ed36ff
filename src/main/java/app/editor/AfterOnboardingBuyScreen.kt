package app.editor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.projects.ProjectsDestination
import app.ui.buy.BuyScreenDefaults
import app.util.navigateSafely

/**
 * The offer shown after onboarding ("buynowafteronboarding"): the app's buy-now screen
 * (BuyScreenDefaults.BuyScreen); after a purchase as after closing it the user goes on to the
 * projects. [scope] is the onboarding host's keyboard scope, which the screen does not need.
 */
@Composable
fun AfterOnboardingBuyScreen(fragment: () -> Fragment, scope: () -> Any) {
    val toProjects = remember(fragment) { { fragment().findNavController().navigateSafely(ProjectsDestination()) } }
    BuyScreenDefaults.BuyScreen(Modifier.fillMaxSize(), toProjects, toProjects, currentComposer, 0)
}
