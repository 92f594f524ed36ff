@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package foundation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Box in lowered form, and the Box measure policy. */
object Boxes {
    /** The measure policy of a Box with [alignment] (foundation's cached policies). */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) with no content. */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) {
        val c: @Composable () -> Unit = { Box(modifier) }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
