package app.navigation

import androidx.navigation.NavigatorState

/**
 * Dismisses a dialog destination of a navigator whose back stack is [state] (navigation-compose's
 * DialogNavigator.dismiss).
 */
class NavigationHandler(private val state: NavigatorState) {
    fun dispatch(entry: NavigationEvent) {
        state.popWithTransition(entry, false)
    }
}
