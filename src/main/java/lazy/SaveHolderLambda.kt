package lazy

import androidx.compose.runtime.saveable.SaverScope

/** The save half of the LazySaveableStateHolder saver: the holder's saved values, or null when there are none. */
class SaveHolderLambda private constructor() : (SaverScope, LazySaveableStateHolder) -> Map<String, List<Any?>>? {
    override fun invoke(scope: SaverScope, holder: LazySaveableStateHolder): Map<String, List<Any?>>? =
        holder.performSave().ifEmpty { null }

    companion object {
        @JvmField
        val INSTANCE = SaveHolderLambda()
    }
}
