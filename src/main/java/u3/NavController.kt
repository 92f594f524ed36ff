/*
 * A shorter name for the navigation library's NavController class.
 */
package u3

typealias NavController = androidx.navigation.NavController
