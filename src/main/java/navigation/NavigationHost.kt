package navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/**
 * Hosts a screen's content (drawn by imagesBlock at full size); while enabled, back pops the
 * screen's back stack and leaves the activity once it is empty.
 */
@Composable
fun NavigationHost(
    navController: NavController,
    enabled: Boolean,
    activityGetter: @Composable () -> Activity,
    imagesBlock: @Composable (Modifier) -> Unit,
) {
    val activity = activityGetter()
    BackHandler(enabled) {
        if (!navController.popBackStack()) activity.finish()
    }
    imagesBlock(Modifier.fillMaxSize())
}
