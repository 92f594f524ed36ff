package loadtask

import com.google.android.gms.tasks.TaskCompletionSource

/** A load whose outcome is reported through [result]. */
class LoadTask {
    @JvmField
    val result: TaskCompletionSource<Void?> = TaskCompletionSource()

    /** The load finished. */
    fun complete() {
        result.trySetResult(null)
    }
}
