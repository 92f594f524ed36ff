package app.projects

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.cynodex.CreateProjectFromUris
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Receives the images picked for a new project (kind 5): with two images it creates the project
 * under a new id from them and opens the editor; fewer images create nothing.
 */
class ProjectPickCallback(val fragment: ProjectsFragment, val kind: Int) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        if (uris.size < 2) return
        val projectId = UUID.randomUUID().toString()
        fragment.lifecycleScope.launch(
            block = CreateProjectFromUris(Ref.ObjectRef<File>(), Ref.ObjectRef<File>(), uris[0], uris[1], fragment, projectId),
        )
    }
}
