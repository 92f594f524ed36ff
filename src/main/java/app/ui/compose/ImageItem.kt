/*
 * Draws one numbered tile of a four-way choice and writes the tapped choice into a shared state.
 * The choice is fixed by kind, so four instances over the same MutableState form one single-select
 * group. The last tile tapped stores its number, and each tile that reads the state recomposes to
 * move the frame.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One of the four fixed choices of a row (kinds 5 to 8 are choices 0 to 3): a numbered tile,
 * framed while [state] holds its choice; a tap stores the choice in [state].
 */
class ImageItem(val state: MutableState<Any?>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Keeps the previous content when the flags report unchanged inputs and the composer
        // allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Example: kind 7 gives choice 2, shown as "3".
        val choice = kind - 5
        // The comparison is with a boxed Int, so a state that holds 2L or "2" does not select
        // choice 2.
        val selected = state.value == choice
        val body: @Composable () -> Unit = {
            Box(
                Modifier
                    .padding(4.dp)
                    .size(48.dp)
                    .border(2.dp, if (selected) MaterialTheme.colors.primary else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable { state.value = choice },
                contentAlignment = Alignment.Center
            ) {
                Text((choice + 1).toString())
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
