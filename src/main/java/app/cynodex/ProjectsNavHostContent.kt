/*
 * When invoked with a NavGraphBuilder, builds the projects navigation graph. It registers the main
 * route, the media-chooser route from EditorComposables, and two purchase routes. The constructor
 * captures the controller, flag, fragment, coroutine scope and view model so the main screen's
 * lambda can reach them when the route is shown.
 */
package app.cynodex

import androidx.compose.material.SnackbarHostState
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import app.billing.ui.ScreenRouteContent
import app.editor.ui2.EditorComposables
import app.ui.buy.BuyScreenDefaults
import app.ui.buy.NavDestinationContent
import app.ui.compose.LambdaDispatcher
import com.bumptech.glide.c_2
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import g0.a_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
class ProjectsNavHostContent(
    val navController: NavController,
    val flag: Boolean,
    val fragment: ProjectsFragment,
    val scope: CoroutineScope,
    val projectsVm: ProjectsVM
) : (Any?) -> Any? {

    override operator fun invoke(scope: Any?): Any? {
        val graph = scope as NavGraphBuilder
        val mainScope = this.scope
        // The lambda uses mainScope, the stored coroutine scope, because invoke's parameter named
        // scope shadows that property.
        var mainContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            NotificationActionScreen(navController, flag, fragment, mainScope, projectsVm)
        }
        c_2.u(graph, "main", null, a_2(-1005766208, mainContent, true), 254)
        EditorComposables.addChooseMediaRoute(graph, navController, SnackbarHostState())
        var activityGetter = ProjectsScreen(fragment, 0)
        // The buynow route declares premiumContentRequested as its only argument, matching the
        // placeholder in its path.
        var list = listOf(
            c_2.I("premiumContentRequested", LambdaDispatcher(7))
        )
        var buyNowContent = ScreenRouteContent(navController, 1, activityGetter)
        c_2.u(graph, "buynow/{premiumContentRequested}", list, a_2(1340368443, buyNowContent, true), 252)
        var gradientStops = BuyScreenDefaults.GRADIENT_STOPS
        var promoContent = NavDestinationContent(navController, 0)
        // The promo route has no arguments, so null replaces the argument list.
        c_2.u(graph,"buynowpromo",null, a_2(1106021784, promoContent, true), 254)
        return Unit
    }
}
