package core

/** One of the analytics service's background jobs ([kind] 1: the session timer). */
class ServiceTask(private val service: MeasurementService, private val kind: Int) {
    var initialized = false
        private set

    fun initialize() {
        initialized = true
        service.componentInitialized()
    }
}
