// Stand-in for the Google Play services Tasks API (not served): the Tasks statics as the app names
// them (`u` = call, `C` = forResult).
package c4

import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable
import java.util.concurrent.Executor

object e_2 {
    @JvmStatic
    fun <T> u(executor: Executor, callable: Callable<T>): Task<T> = Task.call(executor, callable)

    @JvmStatic
    fun <T> C(result: T): Task<T> = Task.forResult(result)
}
