package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

typealias PendingTask = Task<*>

/** Runs [listener] on [executor] once the task completes (addOnCompleteListener). */
@Suppress("UNCHECKED_CAST")
fun Task<*>.addListener(executor: Executor, listener: OnCompleteListener<*>): Task<*> =
    (this as Task<Any?>).addOnCompleteListener(executor, listener as OnCompleteListener<Any?>)
