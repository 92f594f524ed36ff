/*
 * Content of a labelled menu item row. It draws the drawable iconRes, an 8 dp gap, then the label
 * text, and the label also serves as the icon's content description. The body runs through the
 * lowered (Composer, Int) form.
 */
package label

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The content of a labelled menu item (kind 0): the icon [iconRes], then [label]. */
class LabelContent(private val label: String, private val iconRes: Int, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 16, meaning the arguments are
        // unchanged and the force bit is clear, and the composer also allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val row: @Composable () -> Unit = {
            Icon(painterResource(iconRes), contentDescription = label)
            Spacer(Modifier.width(8.dp))
            Text(label)
        }
        // The cast works because a composable lambda takes a composer and changed flags once
        // compiled. Passing 0 claims nothing about the arguments.
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
