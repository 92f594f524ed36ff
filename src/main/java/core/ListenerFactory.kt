package core

import callbacks.Listener

/** Builds the listeners the analytics service hands its events to. */
class ListenerFactory(private val service: MeasurementService) {
    /** The service's own listener, or one that logs the start when it has none. */
    fun create(): Listener = service.listener ?: Listener { service.logger().debugLog.log("started") }
}
