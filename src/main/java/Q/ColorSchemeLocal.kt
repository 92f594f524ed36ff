@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.runtime.ProvidableCompositionLocal

/** Invented holder of androidx.compose.material's LocalColors. */
object ColorSchemeLocal {
    /** LocalColors. */
    @JvmField
    val local: ProvidableCompositionLocal<Colors> = LocalColors
}
