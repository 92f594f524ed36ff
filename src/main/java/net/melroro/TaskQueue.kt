package net.melroro

/** The queue in which a NamedTask is scheduled; cancelAll drops every task not yet run. */
class TaskQueue(val name: String) {
    val futureTasks: MutableList<NamedTask> = mutableListOf()

    /** Schedules [task] to run after [delayNanos]. */
    fun schedule(task: NamedTask, delayNanos: Long) {
        synchronized(this) {
            task.queue = this
            task.nextExecuteNanos = System.nanoTime() + delayNanos
            futureTasks.remove(task)
            futureTasks.add(task)
        }
    }

    /** Cancels the scheduled tasks; returns whether any was cancelled. */
    fun cancelAll(): Boolean = synchronized(this) {
        val any = futureTasks.isNotEmpty()
        futureTasks.forEach { it.nextExecuteNanos = -1L }
        futureTasks.clear()
        any
    }

    override fun toString(): String = name
}
