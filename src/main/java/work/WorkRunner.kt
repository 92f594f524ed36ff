package work

import androidx.work.impl.utils.futures.SettableFuture
/** Runs one piece of work (WorkManager's WorkerWrapper): [result] is the future of its worker's result. */
class WorkRunner {
    val result: SettableFuture<Any?> = SettableFuture.create()
}
