package project.data

import java.util.concurrent.Callable

/**
 * A write of the project table run by Room on its executor: kind 1 deletes the project [id].
 */
class ColorsInsertAction(val dao: ProjectsDaoImpl, val kind: Int, val id: String) : Callable<Unit> {
    override fun call() {
        when (kind) {
            1 -> dao.delete(id)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
