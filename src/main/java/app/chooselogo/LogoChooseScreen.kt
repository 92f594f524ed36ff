package app.chooselogo

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.logo.style.LogoStyle
import background.addChooseLogoRoute

/**
 * The logo chooser hosted by [fragment]: the editor's logo route ("RootScreen.ChooseLogo.route",
 * ScreenRouteContent kind 3 with its choose and edit screens) in a NavHost of its own, styled with
 * the fragment's [colors]. Leaving the flow goes back through the fragment's navigation.
 */
@Composable
fun LogoChooseScreen(colors: LogoChooseColors, fragment: Fragment) {
    val hostNavController = rememberNavController()
    val style = LogoStyle(
        colors.background.value.toLong(),
        colors.headerBackground.value.toLong(),
        colors.footerBackground.value.toLong(),
        colors.accent.value.toLong(),
        colors.textColor.value.toLong(),
        colors.emptyImageRes,
    )
    val fragmentNavController = fragment.findNavController() as NavHostController
    NavHost(hostNavController, startDestination = "RootScreen.ChooseLogo.route") {
        addChooseLogoRoute(fragmentNavController, style)
    }
}
