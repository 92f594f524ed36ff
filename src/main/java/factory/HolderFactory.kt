package factory

import androidx.compose.runtime.saveable.SaveableStateRegistry
import lazy.LazySaveableStateHolder

/** Creates the first LazySaveableStateHolder of a provider, with nothing restored yet. */
class HolderFactory(
    private val parentRegistry: SaveableStateRegistry?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> LazySaveableStateHolder {
    override fun invoke(): LazySaveableStateHolder = LazySaveableStateHolder(parentRegistry, emptyMap())
}
