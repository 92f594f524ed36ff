/*
 * Makes material's internal LocalTypography reachable under a public name, for code that reads or
 * provides the theme's typography.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** Holder of material's typography composition local (MaterialTheme.typography). */
object TextStyleLocal {
    @JvmField
    val local: ProvidableCompositionLocal<Typography> = androidx.compose.material.LocalTypography
}
