/*
 * Hosts the logo flow's own navigation graph, which starts on the choose route; the graph's
 * content comes from a DelegatingLambda built from the screen's view models, controllers and
 * launcher.
 */
package app.logo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.editor.DelegatingLambda
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM

/**
 * The logo flow: its own navigation between choosing ("LogoScreen.ChooseLogo.route") and editing
 * ("LogoScreen.EditLogo.route") a logo (DelegatingLambda kind 2).
 */
@Composable
fun LogoChooseContent(
    logoNavController: NavHostController,
    vm: LogoChooseVM,
    shareLogoVM: ShareLogoVM,
    navController: NavHostController,
    launcher: Any,
) {
    // Keyed on all five inputs, so recompositions reuse one builder instance and a new one is made
    // only when an input changes.
    val builder = remember(logoNavController, vm, shareLogoVM, navController, launcher) {
        DelegatingLambda(vm, shareLogoVM, navController, launcher, logoNavController, 2)
    }
    // The cast is unchecked: DelegatingLambda must really be a NavGraphBuilder receiver function,
    // or NavHost cannot build the graph with it.
    @Suppress("UNCHECKED_CAST")
    NavHost(logoNavController, startDestination = "LogoScreen.ChooseLogo.route", builder = builder as NavGraphBuilder.() -> Unit)
}
