package effects

/** A side effect that runs [body] with [key] (kind 11 of the R8-shared effect). */
class BodyEffect(private val body: Function1<*, *>, private val kind: Int, private val key: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (body as (Any?) -> Any?).invoke(key)
    }
}
