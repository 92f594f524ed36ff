@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x3

import androidx.navigation.NavigatorState

typealias FragmentNavigator = androidx.navigation.fragment.FragmentNavigator

/** The navigator state of the fragment navigator (its state), under R8's name. */
fun FragmentNavigator.b(): NavigatorState = this.state
