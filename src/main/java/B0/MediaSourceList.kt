/*
 * Draws a horizontally scrolling row of tabs, one per entry of sources, inside a restartable
 * Compose group so the runtime can rerun this function alone. The composable body runs through its
 * raw (Composer, Int) form on the group's composer. The registered scope calls the function again
 * with the same arguments.
 */
package B0

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.media.download.MediaSource

/** The row of media sources to pick from, [selected] marked; a tap hands a source to [onSelected]. Lowered form. */
@Suppress("UNCHECKED_CAST")
fun MediaSourceList(modifier: Modifier, sources: List<*>, selected: MediaSource, onSelected: (Any?) -> Any?, composer: Composer, changed: Int) {
    // This group has a fixed key and must be closed by endRestartGroup below, or the composer's
    // group stack is left unbalanced.
    val restart = composer.startRestartGroup(-706291857)
    val body: @Composable () -> Unit = {
        LazyRow(modifier) {
            // A tab is marked when its source equals selected, so duplicate entries in sources
            // would mark more than one tab.
            items(sources) { source ->
                Tab(selected = source == selected, onClick = { onSelected(source) }) {
                    Text(source.toString())
                }
            }
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    // endRestartGroup gives null when nothing read in the group can change, and then no restart is
    // registered; otherwise the rerun gets 1 or-ed into changed.
    restart.endRestartGroup()?.updateScope { next, _ -> MediaSourceList(modifier, sources, selected, onSelected, next, changed or 1) }
}
