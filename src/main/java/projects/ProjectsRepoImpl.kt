package projects

import app.project.ProjectDetail
import app.project.ProjectRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import project.data.DbProject
import project.data.ProjectsDaoImpl

/** The saved projects, read and written through the projects DAO. */
class ProjectsRepoImpl(val dao: ProjectsDaoImpl) {

    /** The list rows, newest first. */
    val projectsWithoutStages: Flow<List<ProjectRef>> = dao.projectsWithoutStages().map { rows ->
        rows.map { ProjectRef(time = it.modifyTimeStamp, id = it.id, name = it.name, thumb = it.thumbPath) }
    }

    /** The project with [id], or null when there is none. */
    fun findById(id: String): Flow<ProjectDetail?> = dao.findById(id).map { project ->
        project?.let {
            ProjectDetail(
                id = it.id,
                name = it.name,
                stageCollage = it.stageCollage,
                stageElements = it.stageElements,
                audioConfig = it.audioConfig,
                projConfig = it.projConfig,
                thumb = it.thumbPath,
                time = it.modifyTimeStamp,
            )
        }
    }

    /** Stores [project], stamped with the current time. */
    suspend fun saveProject(project: ProjectDetail) {
        dao.insert(
            DbProject(
                project.id,
                project.name,
                project.stageCollage,
                project.stageElements,
                project.audioConfig,
                project.projConfig,
                project.thumb,
                System.currentTimeMillis(),
            ),
        )
    }
}
