/*
 * Builds a Row's measure policy from its horizontal arrangement and vertical alignment by calling
 * the composable rowMeasurePolicy through its raw (Composer, Int) form on the caller's composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** R8 holder of Row.kt. */
object m0_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), lowered (remembered). */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        val policy: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, alignment) }
        // The changed argument is dropped; the inner call always receives 0.
        @Suppress("UNCHECKED_CAST")
        return (policy as (Composer, Int) -> MeasurePolicy).invoke(composer, 0)
    }
}
