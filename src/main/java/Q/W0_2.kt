package Q

import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.ProvidableCompositionLocal

/** R8 holder of androidx.compose.material's InteractiveComponentSize.kt. */
object W0_2 {
    /** LocalMinimumInteractiveComponentEnforcement. */
    @JvmField
    @Suppress("DEPRECATION")
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    val b: ProvidableCompositionLocal<Boolean> = LocalMinimumInteractiveComponentEnforcement
}
