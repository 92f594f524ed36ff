package app.cynodex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.editor.ui2.EditorComposables
import app.media.CallbackAction
import app.project.ProjectRef
import app.scroll.DispatchLambda
import app.ui.buy.NavigationAction
import app.ui.compose.MultiActionLambda
import app.ui.compose.PageItemContent
import app.ui.compose2.homeTitleBar
import app.ui.compose2.scaffold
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
    val targetProject = remember { mutableStateOf<ProjectRef?>(null) }
    val showRenameDialog = remember { mutableStateOf(false) }
    val openProject = remember(scope, projectsViewModel, fragment) { MultiActionLambda(scope, projectsViewModel, fragment, 6) }
    val renameProject: (Any?) -> Any? = remember {
        { project: Any? ->
            targetProject.value = project as ProjectRef
            showRenameDialog.value = true
        }
    }
    val deleteProject = remember(projectsViewModel) { DispatchLambda(projectsViewModel, 6) }
    if (showRenameDialog.value) {
        RenameProjectDialog(
            initialName = targetProject.value?.name.orEmpty(),
            onRename = MultiActionLambda(projectsViewModel, showRenameDialog, targetProject, 7),
            onDismiss = { showRenameDialog.value = false },
        )
    }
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
                    // The tree's project card (PageItemContent kind 2): a tap opens the project
                    // (MultiActionLambda 6), its menu renames (through the dialog below) or deletes
                    // (DispatchLambda 6).
                    LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp)) {
                        @Suppress("UNCHECKED_CAST")
                        items(
                            projects.size,
                            key = { projects[it].id },
                            itemContent = PageItemContent(projects, openProject, renameProject, deleteProject)
                                as @Composable LazyGridItemScope.(Int) -> Unit,
                        )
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
