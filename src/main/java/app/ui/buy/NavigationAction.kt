/*
 * Runs one navigation step on the held NavController, chosen by kind: go up, pop the back stack,
 * or open one of four routes. Only kind 0 returns navigateUp's result; every other kind returns
 * Unit.
 */
package app.ui.buy

import app.ui.util4.NavController
import app.ui.util4.navigate

class NavigationAction(
    val navController: NavController,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return navController.navigateUp()
            // Kinds 1 and 3 open the same Editor.buynow route, with true and false as its
            // argument.
            1 -> NavController.navigate(navController, "Editor.buynow/true", null, 6)
            2 -> navController.popBackStack()
            3 -> NavController.navigate(navController, "Editor.buynow/false", null, 6)
            4 -> NavController.navigate(navController, "giphy", null, 6)
            5 -> NavController.navigate(navController, "buynow/false", null, 6)
            6 -> navController.navigateUp()
            7 -> navController.navigateUp()
            8 -> navController.popBackStack()
            9 -> navController.navigateUp()
            else -> navController.navigateUp()
        }
        return Unit
    }
}
