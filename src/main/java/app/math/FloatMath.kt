/*
 * Composes a row of Text items, one per value, inside a restart group of its own.
 */
package app.math

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.editor.ui.PaywallLambda

object FloatMath {
    /** The values in a row, lowered. */
    @JvmStatic
    fun valuesContent(values: Array<Int>, composer: Composer, changed: Int) {
        // The group key is a fixed constant.
        val group = composer.startRestartGroup(0x2f33)
        val content: @Composable () -> Unit = { Row { for (value in values) Text(value.toString()) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(group, 0)
        // endRestartGroup returns null when nothing in the group can be recomposed; otherwise
        // PaywallLambda is registered as the group's rerun block.
        group.endRestartGroup()?.updateScope(PaywallLambda(changed, 1, values))
    }
}
