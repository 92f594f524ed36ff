package support

import androidx.compose.runtime.Composer

/** Writes a node's composite key hash, as lowered layouts do on insert or when it changed. */
object CompositeKeyHashes {
    /** Remembers [hash] and applies [value] to the current node through [setter]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(hash: Int, composer: Composer, value: Int, setter: Function2<Nothing, Nothing, Any?>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}
