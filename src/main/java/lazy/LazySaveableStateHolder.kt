package lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.setValue

/**
 * foundation's LazySaveableStateHolder (private there): a saveable state registry for lazy
 * content that also keeps the saved state of items that left the composition, so that it is
 * saved with the rest and restored when they come back.
 */
class LazySaveableStateHolder(
    private val wrappedRegistry: SaveableStateRegistry,
) : SaveableStateRegistry by wrappedRegistry, SaveableStateHolder {

    constructor(parentRegistry: SaveableStateRegistry?, restoredValues: Map<String, List<Any?>>?) : this(
        SaveableStateRegistry(restoredValues) { parentRegistry?.canBeSaved(it) ?: true }
    )

    /** The holder that keeps each item's state; set by the provider's content on composition. */
    var wrappedHolder by mutableStateOf<SaveableStateHolder?>(null)

    private val previouslyComposedKeys = mutableSetOf<Any>()

    override fun canBeSaved(value: Any): Boolean = wrappedRegistry.canBeSaved(value)

    override fun performSave(): Map<String, List<Any?>> {
        val holder = wrappedHolder
        if (holder != null) {
            // Items no longer composed save their state through the wrapped holder.
            previouslyComposedKeys.forEach { holder.removeState(it) }
        }
        return wrappedRegistry.performSave()
    }

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        requireNotNull(wrappedHolder).SaveableStateProvider(key, content)
        DisposableEffect(key) {
            previouslyComposedKeys -= key
            onDispose { previouslyComposedKeys += key }
        }
    }

    override fun removeState(key: Any) {
        requireNotNull(wrappedHolder).removeState(key)
    }
}
