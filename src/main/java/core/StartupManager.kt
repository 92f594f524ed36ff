package core

/** Runs the analytics service's start on its own [worker] thread (DispatchRunnable kind 5). */
class StartupManager(private val service: MeasurementService) {
    val worker: Thread = Thread({ service.start() }, "measurement-startup")
}
