package masks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A placeholder item of the mask row, shown while the backgrounds are not loaded yet: an empty
 * rounded tile of the size of a mask. [onSelect] and [selected] are the row's callback and the
 * selected mask, which a placeholder never changes; [kind] is always 5.
 */
class PlaceholderItemContent(
    val onSelect: (Any?) -> Unit,
    val kind: Int,
    val selected: MutableState<*>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val body: @Composable () -> Unit = {
            Box(
                Modifier
                    .padding(4.dp)
                    .size(56.dp)
                    .background(MaterialTheme.colors.onSurface.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
