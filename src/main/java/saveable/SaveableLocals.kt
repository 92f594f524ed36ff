package saveable

import androidx.compose.runtime.ProvidableCompositionLocal

/** The saveable-state composition locals under an invented holder. */
object SaveableLocals {
    @JvmField
    val LocalSaveableStateRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> =
        androidx.compose.runtime.saveable.LocalSaveableStateRegistry
}
