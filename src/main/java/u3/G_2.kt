package u3

import androidx.navigation.NavController
import androidx.navigation.NavOptions


/**
 * navigate(route, navOptions) in the form of its default-argument bridge: bit 1 of [defaults]
 * leaves the options out.
 */
fun NavController.Companion.o(controller: NavController, route: String, navOptions: NavOptions?, defaults: Int) {
    controller.navigate(route, if (defaults and 2 != 0) null else navOptions)
}
