package i0

/**
 * R8 form of androidx.compose.runtime.saveable.SaveableStateRegistry as the app implements it
 * (members under their R8 names: a canBeSaved, c consumeRestored, e registerProvider).
 */
interface j_2 {
    /** canBeSaved(value). */
    fun a(value: Any): Boolean

    /** consumeRestored(key). */
    fun c(key: String): Any?

    /** registerProvider(key, valueProvider). */
    fun e(key: String, valueProvider: () -> Any?): i
}
