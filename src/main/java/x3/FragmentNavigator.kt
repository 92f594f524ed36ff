@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x3

import androidx.navigation.NavigatorState

typealias FragmentNavigator = androidx.navigation.fragment.FragmentNavigator

/** The navigator state of the fragment navigator (its state), under R8's name. */
// state is protected in Navigator, so it is read through reflection.
fun FragmentNavigator.b(): NavigatorState =
    androidx.navigation.Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }.invoke(this) as NavigatorState
