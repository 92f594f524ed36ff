package core

import android.content.Context

/** Uploads the analytics service's events; [lastTracker] keeps when the service first ran. */
class UploadService(private val service: MeasurementService) {
    lateinit var lastTracker: LastTracker

    fun initialize() {
        lastTracker = LastTracker(service.context)
        service.componentInitialized()
    }

    /** A stored time: 0 until one is recorded. */
    class LastTracker(private val context: Context) {
        fun lastTime(): Long =
            context.getSharedPreferences(MeasurementService.PREFS, Context.MODE_PRIVATE).getLong(KEY, 0L)

        fun record(timeMillis: Long) {
            context.getSharedPreferences(MeasurementService.PREFS, Context.MODE_PRIVATE).edit().putLong(KEY, timeMillis).apply()
        }

        private companion object {
            const val KEY = "first_open_time"
        }
    }
}
