/*
 * Takes four padding amounts as plain numbers and turns each into dp once. Every PaddingValues
 * query is answered by the PaddingValues built from them.
 */
package C

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * R8 name of foundation's PaddingValuesImpl (internal): PaddingValues(start, top, end, bottom)
 * built from raw Dp values.
 */
class i0_2(start: Number, top: Number, end: Number, bottom: Number) : PaddingValues {
    /**
     * Each Number goes through toFloat, so an Int 8 and a Double 8.0 both give 8.dp.
     */
    private val values: PaddingValues = PaddingValues(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = values.calculateLeftPadding(layoutDirection)

    override fun calculateTopPadding(): Dp = values.calculateTopPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = values.calculateRightPadding(layoutDirection)

    override fun calculateBottomPadding(): Dp = values.calculateBottomPadding()

    /**
     * Equality goes by the wrapped values, and hashCode and toString come from them too.
     */
    override fun equals(other: Any?): Boolean = this === other || other is i0_2 && values == other.values

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = values.toString()
}
