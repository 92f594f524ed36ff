/*
 * Draws a centered circular progress indicator inside a restart group, and skips drawing when the
 * modifier is unchanged and the composer allows skipping.
 */
package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.ComposableDispatcher

/** A progress indicator centered in [modifier]'s bounds, in lowered form. */
fun loadingIndicator(modifier: Modifier, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1748300120)
    // If the caller left bits 1-2 of changed clear, the composer is asked about modifier: 4 means
    // it changed, 2 means it did not.
    val dirty = if (changed and 6 == 0) changed or (if (restart.changed(modifier)) 4 else 2) else changed
    if (dirty and 3 == 2 && restart.skipping) {
        restart.skipToGroupEnd()
    } else {
        val body: @Composable () -> Unit = {
            Box(modifier, contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
    }
    // A non-null scope gets a ComposableDispatcher built from the same modifier and the original
    // changed flags.
    restart.endRestartGroup()?.updateScope(ComposableDispatcher(modifier, changed, 2))
}
