package background

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.editor.DelegatingLambda
import app.editor.ui2.EditorComposables
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM

/**
 * The logo chooser route ("RootScreen.ChooseLogo.route"): its own small graph of the choose and
 * edit screens, with the media chooser the choose screen picks an image from.
 */
fun NavGraphBuilder.addChooseLogoRoute(navController: NavHostController, appearance: Any?) {
    composable("RootScreen.ChooseLogo.route") {
        val logoNavController = rememberNavController()
        // The editor screen attaches its logo callback to the view's view models, so these are
        // the same instances.
        val owner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
        val chooseLogoVM: LogoChooseVM = viewModel(viewModelStoreOwner = owner)
        val shareLogoVM: ShareLogoVM = viewModel(viewModelStoreOwner = owner)
        val mediaChooser = EditorComposables.rememberMediaChooser()
        val builder = remember(chooseLogoVM, shareLogoVM, navController, mediaChooser, logoNavController) {
            DelegatingLambda(chooseLogoVM, shareLogoVM, navController, mediaChooser, logoNavController, 2)
        }
        NavHost(logoNavController, "LogoScreen.ChooseLogo.route") { builder(this) }
    }
}
