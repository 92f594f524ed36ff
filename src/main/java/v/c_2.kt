package v

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** Node-update and remember steps of inlined layout calls, kept by R8 as statics of one class. */
object c_2 {

    /**
     * Records [hash] as the node's remembered key and applies [setHash] with [value] to the node
     * (the key-hash update of a layout node, run when inserting or when the key changed).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(hash: Int, composer: Composer, value: Int, setHash: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setHash as Any?.(Int) -> Unit)
    }

    /** A new interaction source, remembered in the current slot of [composer]. */
    @JvmStatic
    fun f(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
