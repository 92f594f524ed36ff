package A7

import com.google.android.gms.tasks.Task

/** Continues after a finished task with the next result. */
interface a_2 {
    fun F(task: Task<*>): Any?
}
