/*
 * Builds a Material button inside its own restart group: the body runs with the restart composer,
 * and the scope returned by endRestartGroup calls the same function again on recomposition. The
 * body is never skipped, since no changed flags are checked.
 */
package h6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Buttons of the app in lowered form. */
object ButtonComposable {
    /** A button with [icon] and [label], followed by [content] (a RowScope composable); a tap runs [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconLabelButton(label: String, icon: ImageVector, onClick: () -> Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1230487224)
        // Unchecked cast; content must be a RowScope composable, or it fails when invoked.
        val extra = content as @Composable RowScope.() -> Unit
        val body: @Composable () -> Unit = {
            Button(onClick = { onClick() }) {
                // The icon has no content description.
                Icon(icon, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(label)
                // The extra content runs in the Button's row, after the label.
                extra()
            }
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
        // Recomposition calls back with the new composer and changed with its low bit set.
        restart.endRestartGroup()?.updateScope { next, _ -> IconLabelButton(label, icon, onClick, content, next, changed or 1) }
    }
}
