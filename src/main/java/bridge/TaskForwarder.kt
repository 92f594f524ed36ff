package bridge

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import com.google.android.gms.tasks.TaskCompletionSource
/**
 * A completion listener that hands a finished task on to [source]. Kind 2 copies the outcome:
 * the task's result, its exception, or a CancellationException when it was cancelled.
 */
class TaskForwarder(private val source: TaskCompletionSource<Any?>, private val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            2 -> when {
                task.isCanceled -> source.setException(CancellationException("The task was cancelled"))
                task.isSuccessful -> source.setResult(task.result)
                else -> source.setException(checkNotNull(task.exception))
            }
            else -> throw IllegalArgumentException("TaskForwarder kind $kind")
        }
    }
}
