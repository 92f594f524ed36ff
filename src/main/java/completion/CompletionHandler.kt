package completion

/**
 * Completes typed words: when [enabled], [lookup] gives the candidates for a prefix, and with
 * [autoComplete] the first candidate is taken at once.
 */
class CompletionHandler(
    @JvmField val enabled: Boolean,
    @JvmField val autoComplete: Boolean,
    private val lookup: (Any?) -> Any?,
) {
    /** The candidates for [prefix] (none while disabled). */
    @Suppress("UNCHECKED_CAST")
    fun candidates(prefix: String): List<String> = if (!enabled) emptyList() else (lookup(prefix) as? List<String>).orEmpty()

    /** The completion to apply for [prefix]: the first candidate with autoComplete, else null. */
    fun complete(prefix: String): String? = if (autoComplete) candidates(prefix).firstOrNull() else null
}
