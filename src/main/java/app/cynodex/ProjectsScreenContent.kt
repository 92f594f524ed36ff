package app.cynodex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.editor.ui2.EditorComposables
import app.media.CallbackAction
import app.ui.buy.NavigationAction
import app.ui.compose2.homeTitleBar
import app.ui.compose2.scaffold
import coil.compose.AsyncImage
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.AbstractScaleType

/**
 * The projects screen ("main" route): the home title bar (the menu button opens the side menu,
 * marked until the menu was opened once; the button at the end opens the paywall), the saved
 * projects newest first (a tap opens one in the editor) or, when there is none, the empty state,
 * and the create button, which lets the user pick two photos for a new project.
 * [fromNotification] tells that the screen was opened from a notification; the notification's
 * destination is handled by NotificationActionScreen.
 */
@Composable
fun ProjectsScreenContent(
    fragment: ProjectsFragment,
    projectsViewModel: ProjectsVM,
    fromNotification: Boolean,
    scope: CoroutineScope,
    navController: NavController,
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val uiScope = rememberCoroutineScope()
    // Reads the drawer state, so this recomposes when the menu opens; true from the first time on.
    val drawerOpened = CallbackAction(context, 1, scaffoldState).invoke() as Boolean
    val projects by projectsViewModel.projects.collectAsState()
    val mediaChooser = EditorComposables.rememberMediaChooser()
    val createProject = remember(mediaChooser, fragment) { CallbackAction(mediaChooser, 15, fragment) }
    val openPaywall = remember(navController) { NavigationAction(navController, 5) }
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            homeTitleBar(
                drawableLeft = { uiScope.launch { scaffoldState.drawerState.open() } },
                drawableRight = { openPaywall() },
                enabled = !drawerOpened,
                color = MaterialTheme.colors.primary,
            )
        },
        drawerContent = {
            ProjectsDrawer(onClose = { uiScope.launch { scaffoldState.drawerState.close() } })
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            Box(Modifier.weight(1f).fillMaxWidth()) {
                if (projects.isEmpty()) {
                    AbstractScaleType.EmptyProjects(currentComposer, 0)
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(projects, key = { it.id }) { project ->
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable { scope.launch(block = OpenProjectAction(projectsViewModel, project, fragment)) }
                                    .padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                AsyncImage(model = project.thumb, contentDescription = project.name, modifier = Modifier.size(64.dp))
                                Spacer(Modifier.width(16.dp))
                                Text(project.name, color = MaterialTheme.colors.onSurface)
                            }
                        }
                    }
                }
            }
            scaffold(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                onClick = { createProject() },
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    @Suppress("UNCHECKED_CAST")
                    (ProjectButtonContent.createButtonContent as @Composable RowScope.() -> Unit)()
                }
            }
        }
    }
}
