package app.ui.compose

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/**
 * A screen of [navController]'s graph: [content] in a column while the screen has an activity
 * ([activityProvider]); with [backEnabled], back pops the screen.
 */
@Composable
fun NavigationHost(
    navController: NavController,
    backEnabled: Boolean,
    activityProvider: @Composable () -> Activity?,
    content: @Composable ColumnScope.() -> Unit,
) {
    BackHandler(enabled = backEnabled) { navController.popBackStack() }
    if (activityProvider() != null) {
        Column(Modifier.fillMaxSize(), content = content)
    }
}
