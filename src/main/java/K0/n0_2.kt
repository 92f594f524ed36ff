package K0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** R8 holder of androidx.compose.ui.platform's CompositionLocals.kt. */
object n0_2 {
    /** LocalDensity. */
    @JvmField
    val f: ProvidableCompositionLocal<Density> = LocalDensity
}
