package app.support2

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Navigation lookups kept by R8 as statics. */
object NavigationHelpers {

    /** The NavController of the navigation host that holds [fragment] (NavHostFragment.findNavController). */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
