package A7

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

/** R8 name of the Play services TaskExecutors; `a` runs commands on the main thread. */
object k {
    @JvmField
    val a: Executor = TaskExecutors.MAIN_THREAD
}
