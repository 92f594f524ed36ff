package runnables

/**
 * A runnable that captures nothing, chosen by kind. Kind 1 is the callback of a surface sync
 * group that the player view adds its root surface to: the sync needs no further step once the
 * surface is ready, so it does nothing (as media3 passes `() -> {}` there).
 */
class SimpleRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> Unit
            else -> throw IllegalArgumentException("SimpleRunnable kind $kind")
        }
    }
}
