package app.concurrency

import android.content.Context

/**
 * The app's component registry, initialised once with the application context: [b] hands out the
 * one instance of a registered component class (the remote-config component).
 */
class g_2 private constructor(private val context: Context) {

    private val components = HashMap<Class<*>, Any>()

    /** The instance of [type], created on first use from the application context. */
    @Synchronized
    fun b(type: Class<*>): Any = components.getOrPut(type) {
        type.getConstructor(Context::class.java).newInstance(context)
    }

    companion object {
        @Volatile
        private var instance: g_2? = null

        /** Initialises the registry with [context]'s application context; later calls keep the first. */
        @JvmStatic
        fun initialize(context: Context): g_2 = instance ?: synchronized(this) {
            instance ?: g_2(context.applicationContext).also { instance = it }
        }

        /** The registry; [initialize] must have run. */
        @JvmStatic
        fun c(): g_2 = instance ?: throw IllegalStateException(
            "Default app is not initialized in this process. Make sure to call g_2.initialize(Context) first."
        )
    }
}
