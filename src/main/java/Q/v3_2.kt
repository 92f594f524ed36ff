@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q

import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** R8 holder of androidx.compose.material's Typography.kt. */
object v3_2 {
    /** LocalTypography. */
    @JvmField
    val b: ProvidableCompositionLocal<Typography> = LocalTypography
}
