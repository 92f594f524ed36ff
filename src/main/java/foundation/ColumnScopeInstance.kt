@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package foundation

import androidx.compose.ui.Modifier

/** ColumnScope's modifiers for lowered column content. */
object ColumnScopeInstance {
    /** Modifier.weight(weight, fill = true) in a Column. */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier =
        with(androidx.compose.foundation.layout.ColumnScopeInstance) { modifier.weight(weight, true) }
}
