package executor

import app.ui.graphics.MultiTaskRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another on [executor] (WorkManager's SerialExecutor). */
class TaskQueue(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(MultiTaskRunnable(command, 3, this))
        if (active == null) scheduleNext()
    }

    /** Hands the next queued task, if any, to the executor. */
    @Synchronized
    fun scheduleNext() {
        val next = tasks.poll()
        active = next
        if (next != null) executor.execute(next)
    }
}
