package work

import androidx.work.impl.utils.futures.SettableFuture
import futures.SettableResult

/** Runs one piece of work (WorkManager's WorkerWrapper): [result] is the future of its worker's result. */
class WorkRunner {
    val result: SettableResult = SettableFuture.create()
}
