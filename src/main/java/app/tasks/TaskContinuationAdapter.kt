package app.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** A Tasks continuation that hands the finished task to [mapper]. [kind] is always 19. */
class TaskContinuationAdapter<T>(
    val mapper: (Any?) -> Any?,
    val kind: Int,
) : Continuation<T, Any?> {
    override fun then(task: Task<T>): Any? = mapper(task)
}
