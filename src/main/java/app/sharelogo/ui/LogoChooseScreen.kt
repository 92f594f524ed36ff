/*
 * Wraps the logo chooser as a composable navigation destination. It passes the logo view model,
 * plus action objects built from the share view model, navigator and result launcher, to
 * AppHelpers.LogoChooseScreen.
 */
package app.sharelogo.ui

import androidx.compose.runtime.Composable
import app.gallery.LauncherAction
import app.ui.buy.NavigationAction
import app.util2.AppHelpers
import app.ui.compose.ComposeLambda
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
class LogoChooseScreen(
    private val logoChooseVm: LogoChooseVM,
    private val shareLogoVm: ShareLogoVM,
    private val navigator: NavController,
    private val onLogoChosen: ActivityResultLauncher<Any?>,
) {
    /**
     * New action objects are built on each call, each pairing a constructor field with a fixed
     * integer argument.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) = AppHelpers.LogoChooseScreen(
        logoChooseVm,
        ComposeLambda(shareLogoVm, 13, navigator),
        NavigationAction(navigator, 6),
        LauncherAction(onLogoChosen, 1)
    )
}
