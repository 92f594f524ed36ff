@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

/** R8 name of ColumnScopeInstance (a Column's scope), called through its R8 members. */
object D_2 {
    /** ColumnScope.weight(weight) (fill = true). */
    @JvmStatic
    fun c(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }
}
