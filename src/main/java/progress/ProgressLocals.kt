package progress

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Composition locals of the progress views. */
object ProgressLocals {
    /**
     * A custom progress view, lowered as (progressState, composer, changed) -> Unit; null (the
     * default) keeps the built-in ring.
     */
    @JvmField
    val customProgress: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
