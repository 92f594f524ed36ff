package core

/** The analytics service's feature flags with their defaults. */
object Flags {
    /** Whether uploads are scheduled before the cleaner is cancelled when the app goes to the background. */
    @JvmField
    val FLAG_BACKGROUND = Flag("measurement.upload.background", false)

    /** How old a stored trigger uri may get before it is deleted, in milliseconds (0 keeps them). */
    @JvmField
    val TRIGGER_URI_MAX_AGE = Flag("measurement.trigger_uri.max_age", 30L * 24 * 60 * 60 * 1000)

    /** One flag: its [name] and value ([context] is unused: the default is the value). */
    class Flag<T>(val name: String, private val default: T) {
        fun get(context: Any?): T = default
    }
}
