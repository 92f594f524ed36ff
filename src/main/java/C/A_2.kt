/*
 * Builds a Column's measure policy from its vertical arrangement and horizontal alignment by
 * calling the composable columnMeasurePolicy through its raw (Composer, Int) form on the caller's
 * composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** R8 holder of Column.kt. */
object A_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment), lowered (remembered). */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        val policy: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
        // The changed argument is not passed on; the inner call always gets 0.
        @Suppress("UNCHECKED_CAST")
        return (policy as (Composer, Int) -> MeasurePolicy).invoke(composer, 0)
    }
}
