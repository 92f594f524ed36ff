package runtime

import androidx.compose.runtime.Composer

/** Composer.Empty, the value of an empty slot, under the names the callers use. */
object ComposerEmpty {
    @JvmField
    val empty: Any = Composer.Empty

    @JvmField
    val value: Any = Composer.Empty

    @JvmField
    val marker: Any = Composer.Empty
}
