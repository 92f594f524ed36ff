/*
 * Gives the navigation library's NavController a name in this package.
 */
package navigation

/**
 * The alias is the same type, so values pass freely between both names.
 */
typealias NavController = androidx.navigation.NavController
