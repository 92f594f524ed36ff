// Stand-in for the Google Play services Tasks API (not served): TaskExecutors; `a` runs on the main
// thread.
package A7

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object k {
    @JvmField
    val a: Executor = Executor { command ->
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else Handler(Looper.getMainLooper()).post(command)
    }
}
