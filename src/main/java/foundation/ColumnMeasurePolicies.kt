/*
 * Lets code that calls composables by hand obtain a Column's measure policy: the library call is
 * wrapped in a composable lambda, which is then invoked directly with the caller's composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of a Column (foundation-layout's columnMeasurePolicy), lowered. */
object ColumnMeasurePolicies {
    @JvmStatic
    fun columnMeasurePolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy {
        val c: @Composable () -> MeasurePolicy = {
            androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
        }
        // The cast works because a composable lambda takes a composer and a changed mask; 0 is
        // passed, and the caller's changed value is not forwarded.
        @Suppress("UNCHECKED_CAST")
        return (c as (Composer, Int) -> MeasurePolicy).invoke(composer, 0)
    }
}
