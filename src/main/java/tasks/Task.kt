package tasks

/** A unit of work a task queue runs. */
fun interface Task {
    fun execute()
}
