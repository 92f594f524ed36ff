@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

object Weights {
    /** modifier.weight(weight) of a Column child: it takes that share of the remaining height. */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }
}
