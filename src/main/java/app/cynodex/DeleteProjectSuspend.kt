package app.cynodex

import H3.g_2
import android.app.Application
import com.garlero.sidebyside.data.db.ProjectsDB_Impl
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import project.data.ColorsInsertAction

suspend fun ProjectsVM.deleteProject(projectId: String) {
    val dao = repository.dao
    // dao.db must be a ProjectsDB_Impl, or the cast throws.
    g_2.c(dao.db as ProjectsDB_Impl, ColorsInsertAction(dao, 1, projectId))
    // The project's files go with it: its imported photos (<id>p_<uuid>_img.jpg) and its thumbnail.
    getApplication<Application>().filesDir
        .listFiles { file -> file.name.startsWith("${projectId}p_") || file.name == "thumb_$projectId.png" }
        ?.forEach { it.delete() }
}
