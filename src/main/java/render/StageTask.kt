package render

import java.util.concurrent.CountDownLatch

/** Work for a stage on its queue. Kind 1 flushes [stage], then counts [latch] down. */
class StageTask(private val stage: Stage, private val latch: CountDownLatch?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                stage.flush()
                latch?.countDown()
            }
            else -> throw IllegalArgumentException("StageTask kind $kind")
        }
    }
}
