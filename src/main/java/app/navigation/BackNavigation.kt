/*
 * Makes app.ui.buy.NavigationAction reachable as BackNavigation in app.navigation.
 */
package app.navigation

typealias BackNavigation = app.ui.buy.NavigationAction
