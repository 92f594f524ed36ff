package render

import handlers.EventRelay

/** Tells the listeners behind [relay] the new output size, each on its own executor. */
class SizeTask(private val relay: EventRelay, private val width: Int, private val height: Int) : Runnable {
    override fun run() {
        for (entry in (relay.target as Dispatcher).listeners.entries) {
            entry.executor.execute { entry.listener.onSizeChanged(width, height) }
        }
    }
}
