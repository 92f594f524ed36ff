package callbacks

/** Told when the analytics service has started. */
fun interface Listener {
    fun onStarted(service: Any)
}
