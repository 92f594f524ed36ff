package app.navigation

/** An entry of a navigation back stack. */
typealias NavigationEvent = androidx.navigation.NavBackStackEntry
