package core

import android.content.Context

/**
 * The analytics service as the app's lifecycle sees it: whether the app is [backgrounded], its
 * settings, the [measurement] client and the [uploader] (DispatchRunnable kind 6 handles going to
 * the background).
 */
class MeasurementHost(private val service: MeasurementService, val measurement: Any?) {
    var backgrounded = false
    val uploader = Uploader(service)
    private val settings = Settings(service.context)

    fun checkReady() {
        service.appExecutor().checkReady()
    }

    fun logger(): MeasurementService.Logger = service.logger()

    fun settings(): Settings = settings

    /** The persisted settings of the host. */
    class Settings(context: Context) {
        val backgroundFlag = BooleanSetting(context, "app_backgrounded")
    }

    class BooleanSetting(private val context: Context, private val key: String) {
        fun set(value: Boolean) {
            context.getSharedPreferences(MeasurementService.PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
        }

        fun get(): Boolean = context.getSharedPreferences(MeasurementService.PREFS, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    /** Schedules uploads of the stored events; [cleaner] is the pending clean-up of old trigger uris. */
    class Uploader(private val service: MeasurementService) {
        val cleaner: Any? = TriggerCleaner(Runnable { deleteOldTriggers() })

        /** Records that an upload is due at [timeMillis] (immediately when [now]). */
        fun scheduleUpload(timeMillis: Long, now: Boolean, force: Boolean) {
            service.logger().debugLog.logValue(timeMillis, if (now || force) "Upload now" else "Upload scheduled")
        }

        private fun deleteOldTriggers() {
            val appService = service.appService
            if (!appService.canUseDatabase()) return
            val maxAge = Flags.TRIGGER_URI_MAX_AGE.get(null)
            appService.writableDatabase().delete(
                "trigger_uris",
                "abs(timestamp_millis - ?) > cast(? as integer)",
                arrayOf(System.currentTimeMillis().toString(), maxAge.toString()),
            )
        }
    }
}
