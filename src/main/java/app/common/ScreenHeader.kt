package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.actions.ComposeWrapper
import app.ui.compose2.iconLabelRow

/**
 * A screen's header, lowered: [left] and [right] content around the centred [title], with the
 * image [imageRes] before the title when given (iconLabelRow). Restarts through ComposeWrapper
 * kind 1.
 */
fun ScreenHeader(
    left: (Composer, Int) -> Unit,
    right: (Composer, Int) -> Unit,
    title: String,
    imageRes: Int?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val group = composer.startRestartGroup(0x5c4eade)
    @Suppress("UNCHECKED_CAST")
    val body: @Composable () -> Unit = {
        iconLabelRow(left as @Composable () -> Unit, right as @Composable () -> Unit, title, imageRes)
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    group.endRestartGroup()?.updateScope(ComposeWrapper(left, right, title, imageRes, changed, default))
}
