package lazy

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** The restore half of the LazySaveableStateHolder saver: a new holder over the restored values. */
class RestoreHolderLambda(
    private val parentRegistry: SaveableStateRegistry?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Map<String, List<Any?>>) -> LazySaveableStateHolder? {
    override fun invoke(restored: Map<String, List<Any?>>): LazySaveableStateHolder? =
        LazySaveableStateHolder(parentRegistry, restored)
}
