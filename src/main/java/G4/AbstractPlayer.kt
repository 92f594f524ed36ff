package G4

/**
 * Base of the content repositories: remembers, per content key, when that content was last loaded
 * from its server. The times live in memory only, so every new process loads again. [kind] 7 is the
 * only kind the repositories build (the timestamp map).
 */
open class AbstractPlayer(kind: Int) {

    private val timestamps: HashMap<String, Any> = HashMap()

    /** Records the current time for [timestampType]; a later call overwrites it. */
    fun recordTimestamp(timestampType: String) {
        timestamps[timestampType] = System.currentTimeMillis()
    }

    /** True while nothing has been recorded for [timestampType]. */
    fun hasNoTimestamp(timestampType: String): Boolean = timestamps[timestampType] == null
}
