package core

import android.content.Context
import android.util.Log
import callbacks.Listener

/**
 * The app's analytics upload service (the measurement library's internals as R8 merged them into
 * the app): DispatchRunnable kind 7 builds and starts its components, then [start] runs it.
 */
class MeasurementService(val context: Context, val listener: Listener?) {
    private val executor = Executor()
    private val config = Config(context)
    private val logger = Logger("Measurement")

    var listenerFactory: ListenerFactory? = null
    lateinit var appService: AppMeasurementService
    lateinit var uploadService: UploadService
    lateinit var networkTracker: NetworkTracker
    lateinit var serviceTask: ServiceTask
    lateinit var receiverRegistrar: ReceiverRegistrar
    var startupManager: StartupManager? = null

    /** What the service reports itself as (its package); checked before the config takes it. */
    val metadata: Any? = context.packageName

    /** How many components have been initialized, of the [expectedComponents] there are. */
    var initializedComponents = 0
    val expectedComponents = 5
    var started = false

    fun appExecutor(): Executor = executor

    fun config(): Config = config

    fun logger(): Logger = logger

    /** Starts the service: its startup work runs on the startup manager's worker. */
    fun start() {
        check(started) { "start() before the components were started" }
        logger.infoLog.log("Measurement service started")
        listener?.onStarted(this)
    }

    /** Counts one initialized component. */
    fun componentInitialized() {
        initializedComponents++
    }

    /** The thread the service's work runs on; checks it has been set up. */
    class Executor {
        @Volatile
        private var ready = true

        fun checkReady() {
            check(ready) { "Executor not ready" }
        }
    }

    /** The service's settings: its metadata and feature flags, read from preferences. */
    class Config(private val context: Context) {
        var metadata: Any? = null

        fun isAvailable(): Boolean = metadata != null

        fun getBooleanFlag(name: String?, flag: Flags.Flag<Boolean>): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(name ?: flag.name, flag.get(null))
    }

    /** The service's log, one channel per level. */
    class Logger(tag: String) {
        val debugLog = LogChannel(tag, Log.DEBUG)
        val infoLog = LogChannel(tag, Log.INFO)
        val warnLog = LogChannel(tag, Log.WARN)
        val errorLog = LogChannel(tag, Log.ERROR)
        val eventLog = LogChannel(tag, Log.VERBOSE)
    }

    class LogChannel(private val tag: String, private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, tag, message)
        }

        fun logValue(value: Any?, message: String) {
            Log.println(priority, tag, "$message: $value")
        }

        fun logError(message: String, first: Any?, second: Any?) {
            Log.println(priority, tag, "$message: $first, $second")
        }
    }

    companion object {
        const val PREFS = "measurement"

        /** Throws when the component [service] has not been created yet. */
        @JvmStatic
        fun checkService(service: Any?) {
            if (service == null) throw IllegalStateException("Component not created")
        }
    }
}
