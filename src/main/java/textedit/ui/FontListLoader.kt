package textedit.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the grid back to the item index held by [positionState] (no scroll while it holds no
 * index), then marks the position as restored in [restoredState]. [completion] is that of the
 * compiled lambda it stands for.
 */
class FontListLoader(
    private val gridState: LazyGridState,
    private val positionState: State<*>,
    private val restoredState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = (positionState.value as? Number)?.toInt()
        if (index != null && index >= 0) {
            gridState.scrollToItem(index)
        }
        restoredState.value = true
    }
}
