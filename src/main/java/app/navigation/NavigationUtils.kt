package app.navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** Navigation helpers. */
object NavigationUtils {
    /** The NavController of the navigation host that [view] is in. */
    @JvmStatic
    fun findNavController(view: View): NavController = Navigation.findNavController(view)
}
