/*
 * Shows the projects screen inside a container whose back action pops the nav back stack.
 * Alongside it, the screen collects notification navigation requests.
 */
package app.cynodex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garlero.sidebyside.onesignal.NotificationActionVM
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import kotlinx.coroutines.CoroutineScope
import ui.ScreenContainer

@Composable
fun NotificationActionScreen(
    navController: NavController,
    fromNotification: Boolean,
    fragment: ProjectsFragment,
    scope: CoroutineScope,
    projectsViewModel: ProjectsVM,
) {
    ScreenContainer({ navController.popBackStack() }) {
        ProjectsScreenContent(
            fragment = fragment,
            projectsViewModel = projectsViewModel,
            fromNotification = fromNotification,
            scope = scope,
            navController = navController,
        )
    }
    val viewModel: NotificationActionVM = hiltViewModel()
    // With Unit as the key, the effect starts once when this enters composition and is cancelled
    // when it leaves. A new HandleNotificationAction built on recomposition is ignored while the
    // key stays the same.
    LaunchedEffect(
        Unit,
        HandleNotificationAction(
            viewModel = viewModel,
            navController = navController,
        )
    )
}
