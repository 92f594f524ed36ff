package background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.billing.ui.ScreenRouteContent

/**
 * The logo chooser route ("RootScreen.ChooseLogo.route"): ScreenRouteContent kind 3, the choose and
 * edit screens of a logo with the system picker for the logo image, in [appearance] (a LogoStyle;
 * null takes the theme's colours).
 */
fun NavGraphBuilder.addChooseLogoRoute(navController: NavHostController, appearance: Any?) {
    @Suppress("UNCHECKED_CAST")
    composable(
        "RootScreen.ChooseLogo.route",
        content = ScreenRouteContent(appearance, 3, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    )
}
