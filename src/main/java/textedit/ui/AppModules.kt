package textedit.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.fonts.FontItem
import kotlinx.coroutines.CoroutineScope

/**
 * Selects [font]: it is written into [selectedState], and the fonts grid scrolls to its place in
 * the list that [fontsState] holds (no scroll when the list does not hold it). [completion] is that
 * of the compiled lambda it stands for.
 */
class AppModules(
    private val font: FontItem,
    private val gridState: LazyGridState,
    private val selectedState: MutableState<Any?>,
    private val fontsState: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectedState.value = font
        val index = (fontsState.value as? List<*>)?.indexOfFirst { (it as? FontItem)?.id == font.id } ?: -1
        if (index >= 0) {
            gridState.scrollToItem(index)
        }
    }
}
