@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.runtime.ProvidableCompositionLocal

/** Invented holder of androidx.compose.material's LocalColors (the theme's Colors). */
object ColorSchemeLocal {
    /** LocalColors. */
    @JvmField
    val local: ProvidableCompositionLocal<Colors> = LocalColors

    /** LocalColors. */
    @JvmField
    val current: ProvidableCompositionLocal<Colors> = LocalColors

    /** LocalColors. */
    @JvmField
    val LocalColorScheme: ProvidableCompositionLocal<Colors> = LocalColors
}
