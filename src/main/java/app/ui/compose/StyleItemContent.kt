/*
 * Draws one item of a preset row as a function object shaped like a lazy-list item body (scope,
 * index, composer, changed). It reads the shared selected state to frame the current item. A tap
 * writes the item's index into that state and redraws the stage when labelState holds a value.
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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.stage.StageView
import stage.invalidate

/**
 * One preset of the label style row: an "Aa" sample, framed while it is the [selected] index. A
 * tap selects it and redraws the [stage] so that the label in [labelState] shows it. [kind] is
 * always 3.
 */
class StyleItemContent(
    val presets: List<*>,
    val selected: MutableState<*>,
    val labelState: State<*>,
    val stage: StageView,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skips when bit 7 is set, bit 0 is clear and the composer allows skipping. For example,
        // changed 0x80 gives 0x80 & 0x81 = 128 and skips, while 0x81 gives 129 and always draws.
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        presets[index]
        // The comparison uses equals against the boxed index, so selected must hold an Int. A
        // value of any other type, such as a Long, frames no item.
        val isSelected = selected.value == index
        val body: @Composable () -> Unit = {
            val frame = if (isSelected) MaterialTheme.colors.primary else Color.Transparent
            Box(
                Modifier
                    .padding(4.dp)
                    .size(56.dp)
                    .border(2.dp, frame, RoundedCornerShape(8.dp))
                    .clickable {
                        (selected as MutableState<Any?>).value = index
                        // The stage is redrawn only when labelState holds a value; otherwise only
                        // the selection changes.
                        if (labelState.value != null) stage.invalidate()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text("Aa")
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
