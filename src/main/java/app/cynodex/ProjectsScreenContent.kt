package app.cynodex

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.projects.ProjectPickCallback
import coil.compose.AsyncImage
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The list of saved projects (newest first, with their thumbnails) or, when there is none, the
 * empty state; a tap opens the project in the editor, and the create button lets the user pick two
 * photos for a new project.
 */
@Composable
fun ProjectsScreenContent(
    fragment: ProjectsFragment,
    projectsViewModel: ProjectsVM,
    fromNotification: Boolean,
    scope: CoroutineScope,
) {
    val projects by projectsViewModel.projects.collectAsState()
    val pickCallback = remember(fragment) { ProjectPickCallback(fragment, 5) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(2)) { uris ->
        pickCallback(uris)
    }
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (projects.isEmpty()) {
                Text(stringResource(R.string.projects_empty), Modifier.align(Alignment.Center).padding(24.dp))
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
                            Text(project.name)
                        }
                    }
                }
            }
        }
        Button(
            onClick = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            @Suppress("UNCHECKED_CAST")
            (remember { ProjectButtonContent(0) } as @Composable RowScope.() -> Unit)()
        }
    }
}
