package work

import androidx.work.impl.utils.futures.SettableFuture
/**
 * The state of a worker that runs another worker while that worker's constraints hold
 * (WorkManager's ConstraintTrackingWorker, whose fields R8 named r, y and B): [r] the lock, [y]
 * whether the constraints stopped being met, [B] the future of the result.
 */
class ConstraintTrackingWorker {
    @JvmField
    val r = Any()

    @Volatile
    @JvmField
    var y = false

    @JvmField
    val B: SettableFuture<Any?> = SettableFuture.create()
}
