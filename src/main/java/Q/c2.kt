@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q

import androidx.compose.material.LocalShapes
import androidx.compose.material.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal

/** R8 holder of androidx.compose.material's Shapes.kt. */
object c2 {
    /** LocalShapes. */
    @JvmField
    val a: ProvidableCompositionLocal<Shapes> = LocalShapes
}
