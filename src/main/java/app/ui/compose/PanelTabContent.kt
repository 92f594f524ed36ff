/*
 * Draws a tab label as a row: the given composable first, then an optional count in caption style.
 * It is run as a ColumnScope content lambda.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The label of a panel tab: [content], followed by [count] when there is one. [kind] is always 2.
 */
class PanelTabContent(
    val count: Int?,
    val kind: Int,
    val content: g0.a_2,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips when the flags report unchanged inputs and the composer allows it.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val label = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                label()
                // Only null hides the count; 0 is shown as "0", and 3 gives the label followed by
                // "3".
                if (count != null) {
                    Spacer(Modifier.width(4.dp))
                    Text(count.toString(), style = MaterialTheme.typography.caption)
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
