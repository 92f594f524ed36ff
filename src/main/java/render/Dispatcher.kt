package render

import events.ListenerEntry
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

/** Tells the listeners of a video sink what it reports; its own work runs on [executor]. */
class Dispatcher(val executor: Executor) {
    val listeners = Listeners()

    class Listeners {
        val entries = CopyOnWriteArraySet<ListenerEntry>()
    }
}
