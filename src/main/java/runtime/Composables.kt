@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.Composer

/** Holder of runtime helpers that lowered composables call. */
object Composables {
    /** Updater.set(value, setter): applies setter to the node when value is new or changed. */
    @JvmStatic
    fun setNodeValue(setter: Function2<Nothing, Nothing, Any?>, composer: Composer, value: Any?) =
        Y.d_2.W(setter, composer, value)

    /** updateChangedFlags */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
