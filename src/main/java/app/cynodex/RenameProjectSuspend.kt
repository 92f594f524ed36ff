/*
 * A suspending ProjectsVM extension that builds a RenameProjectAction from the dao, the new name,
 * the current millisecond time and the project id.
 */
package app.cynodex

import H3.g_2
import com.garlero.sidebyside.data.db.ProjectsDB_Impl
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import project.data.RenameProjectAction

suspend fun ProjectsVM.renameProject(projectId: String, name: String) {
    val dao = repository.dao
    val now = System.currentTimeMillis()
    g_2.c(dao.db as ProjectsDB_Impl, RenameProjectAction(dao, name, now, projectId))
}
