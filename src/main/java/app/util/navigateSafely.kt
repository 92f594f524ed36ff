package app.util

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates, unless the current destination has no such action (a second tap after the first
 * already left): then nothing happens.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    val current = currentDestination
    if (current == null || current.getAction(directions.actionId) != null || graph.getAction(directions.actionId) != null) {
        navigate(directions)
    } else {
        Log.w("navigateSafely", "no action ${directions.actionId} from $current")
    }
}
