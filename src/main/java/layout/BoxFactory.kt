/*
 * Static entry points for Box layout: the measure policy for an alignment, and a lowered Spacer
 * call. The file-level suppression is what allows calling foundation's internal
 * maybeCachedBoxMeasurePolicy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object BoxFactory {
    /** Measure policy of a Box with this content alignment. */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Spacer(modifier), in lowered form. */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) {
        // The Spacer is invoked with changed 0, so the caller's changed flags are not passed on.
        val content: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
