/*
 * A navigator of any kind of navigation destination, under a short name.
 */
package u3

import androidx.navigation.NavDestination
import androidx.navigation.Navigator

typealias V_2 = Navigator<out NavDestination>
