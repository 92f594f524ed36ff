/*
 * Static entry for a Column measure policy. It forwards the arrangement, alignment, composer and
 * changed flags unchanged to the ColumnMeasurePolicies helper, which builds the policy.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object Columns {
    /** Measure policy of a Column (columnMeasurePolicy), lowered: foundation.ColumnMeasurePolicies'. */
    @JvmStatic
    fun columnMeasurePolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = foundation.ColumnMeasurePolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)
}
