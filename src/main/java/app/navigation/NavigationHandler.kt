package app.navigation

import androidx.navigation.NavigatorState
import androidx.navigation.NavBackStackEntry

/**
 * Dismisses a dialog destination of a navigator whose back stack is [state] (navigation-compose's
 * DialogNavigator.dismiss).
 */
class NavigationHandler(private val state: NavigatorState) {
    fun dispatch(entry: NavBackStackEntry) {
        state.popWithTransition(entry, false)
    }
}
