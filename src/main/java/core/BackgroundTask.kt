package core

/**
 * The app going to the background at [timestamp] ([nowMillis] on the elapsed clock); the host is
 * reached through [serviceHolderProvider] (DispatchRunnable kind 6).
 */
class BackgroundTask(host: MeasurementHost, val timestamp: Long, val nowMillis: Long) {
    val serviceHolderProvider = ServiceHolder(host)

    /** Holds the service the task runs for. */
    class ServiceHolder(val service: Any?)
}
