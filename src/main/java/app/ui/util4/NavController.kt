package app.ui.util4

import androidx.navigation.NavController
import androidx.navigation.NavOptions

typealias NavController = androidx.navigation.NavController

/**
 * navigate(route, navOptions) as called with its default-argument mask: bit 1 set means no
 * options (bit 2, the navigator extras, is not used for routes).
 */
fun NavController.Companion.navigate(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) {
    navController.navigate(route, if (mask and 2 != 0) null else navOptions)
}
