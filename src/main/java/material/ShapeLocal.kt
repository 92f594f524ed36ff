@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal

/** Holder of material's shapes composition local (MaterialTheme.shapes). */
object ShapeLocal {
    @JvmField
    val local: ProvidableCompositionLocal<Shapes> = androidx.compose.material.LocalShapes
}
