package app.backstack

/** The back stack of a navigator (navigation's NavigatorState). */
typealias BackStackState = androidx.navigation.NavigatorState
