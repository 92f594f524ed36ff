package saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** The saveable-state composition locals under an invented holder. */
object SaveableLocals {
    @JvmField
    val LocalSaveableStateRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> =
        androidx.compose.runtime.saveable.LocalSaveableStateRegistry
}
