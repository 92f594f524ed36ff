package queue

/** A task waiting in a [TaskQueue] (see [tasks.Task]). */
typealias QueuedTask = tasks.Task
