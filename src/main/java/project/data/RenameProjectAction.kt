package project.data

import java.util.concurrent.Callable

/** Renames the project [id] to [name] at [time], run by Room on its executor. */
class RenameProjectAction(val dao: ProjectsDaoImpl, val name: String, val time: Long, val id: String) : Callable<Unit> {
    override fun call() = dao.rename(id, name, time)
}
