/*
 * Draws a chip showing a stage's title. It uses primary colours only while selected is true and
 * current holds this same stage; otherwise it uses surface colours. A tap sets selected to true
 * but leaves current unchanged. So a tap highlights the chip only if current already equals stage.
 */
package app.valrorix

import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.actions.ComposeWrapper
import app.model.Stage

/**
 * A chip naming [stage], lowered: highlighted while [selected] is true (and [current] holds this
 * stage); a tap selects it. Restarts through ComposeWrapper kind 2.
 */
@OptIn(ExperimentalMaterialApi::class)
fun StageChip(
    modifier: Modifier,
    selected: MutableState<Boolean>,
    current: State<*>,
    stage: Stage,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // The opening and closing of this group must pair; its key is fixed for this function.
    val group = composer.startRestartGroup(0x57a6ec1)
    val body: @Composable () -> Unit = {
        val isSelected = selected.value && current.value == stage
        Chip(
            onClick = { selected.value = true },
            modifier = modifier,
            colors = ChipDefaults.chipColors(
                backgroundColor = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.surface,
                contentColor = if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
            ),
        ) {
            Text(stage.title)
        }
    }
    // The body is invoked on the group's composer so that the chip is recorded inside the restart
    // group.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    // If a scope is returned, it is given every argument plus kind 2.
    group.endRestartGroup()?.updateScope(ComposeWrapper(modifier, selected, current, stage, changed, default, 2))
}
