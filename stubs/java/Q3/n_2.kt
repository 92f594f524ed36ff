// Stand-in for Firebase Remote Config (not served): the continuation that runs after the defaults
// were stored (kind 9 completes with no value).
package Q3

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class n_2<T>(private val kind: Int) : SuccessContinuation<T, Any?> {
    override fun then(result: T): Task<Any?> = Tasks.forResult(null)
}
