package events

/** Hears when a component starts and stops, and its events in between. */
interface EventListener {
    fun onStarted()

    fun onStopped()

    fun onEvent(event: Event)
}
