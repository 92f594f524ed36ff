/*
 * The file-level suppressions let this code refer to a material member that the compiler would
 * otherwise reject as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material.Colors
import androidx.compose.runtime.ProvidableCompositionLocal

/** material's LocalColors under an invented holder. */
object ColorLocals {
    /**
     * This is the same object as material's LocalColors, so providing one provides both.
     */
    @JvmField
    val LocalColors: ProvidableCompositionLocal<Colors> = androidx.compose.material.LocalColors
}
