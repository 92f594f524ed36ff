package queue

/**
 * Tasks waiting to run, in two lists swapped under [lock]: new tasks go into [current]; a run
 * swaps the lists and runs what is then in [pending], so tasks queued meanwhile wait for the next
 * run (DispatchRunnable kind 10).
 */
class TaskQueue {
    val lock = Any()
    var pending: ArrayList<QueuedTask?> = ArrayList()
    var current: ArrayList<QueuedTask?> = ArrayList()

    /** Queues [task] for the next run. */
    fun add(task: QueuedTask) {
        synchronized(lock) { current.add(task) }
    }
}
