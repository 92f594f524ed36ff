/*
 * Draws an 8 dp red circle in the given modifier, written in the composer's explicit calling form.
 */
package drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposableDispatcher

/** The small red dot over the drawer button that marks unread content, in lowered form. */
fun UnreadDrawerDot(modifier: Modifier, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1290233714)
    // When the caller leaves the modifier's state bits (mask 6) unset, the modifier is compared
    // with the stored one: 4 means changed, 2 means unchanged.
    val dirty = if (changed and 6 == 0) changed or (if (restart.changed(modifier)) 4 else 2) else changed
    // Drawing is skipped only when the low bits say "unchanged" (2) and the composer allows
    // skipping; a changed modifier always redraws.
    if (dirty and 3 == 2 && restart.skipping) {
        restart.skipToGroupEnd()
    } else {
        val body: @Composable () -> Unit = {
            Box(modifier.size(8.dp).background(Color.Red, CircleShape))
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
    }
    // endRestartGroup returns null when nothing in the body read state; otherwise the scope gets a
    // restart built from the same modifier and flags.
    restart.endRestartGroup()?.updateScope(ComposableDispatcher(modifier, changed, 1))
}
