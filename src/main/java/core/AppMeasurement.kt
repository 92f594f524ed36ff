package core

import android.content.ContentValues

/**
 * The analytics client of one app process: its [config], the [scheduler] of registered triggers,
 * the [triggerUri] to register, and its [logger] (DispatchRunnable kind 8 registers the trigger).
 */
class AppMeasurement(private val service: MeasurementService, uri: String) {
    val config: MeasurementService.Config = service.config()
    val scheduler = Scheduler()
    val triggerUri = TriggerUri(service, uri)
    val logger: MeasurementService.Logger = service.logger()

    /** The registrations of this app with the trigger service. */
    class Scheduler {
        private var registered = 0L

        fun register() {
            registered++
        }

        fun checkReady() {
            check(registered >= 0) { "Scheduler not ready" }
        }

        fun getRegisteredCount(): Long = registered
    }

    /** A trigger uri of the app, stored with the time it was registered. */
    class TriggerUri(private val service: MeasurementService, private val uri: String) {
        fun register() {
            if (!service.appService.canUseDatabase()) return
            val values = ContentValues()
            values.put("trigger_uri", uri)
            values.put("timestamp_millis", System.currentTimeMillis())
            service.appService.writableDatabase().insert("trigger_uris", null, values)
        }
    }

    companion object {
        @JvmStatic
        fun checkScheduler(scheduler: Any?) {
            if (scheduler == null) throw IllegalStateException("Scheduler not created")
        }

        @JvmStatic
        fun checkTriggerUri(triggerUri: Any?) {
            if (triggerUri == null) throw IllegalStateException("Trigger uri not created")
        }

        @JvmStatic
        fun checkLogger(logger: Any?) {
            if (logger == null) throw IllegalStateException("Logger not created")
        }
    }
}
