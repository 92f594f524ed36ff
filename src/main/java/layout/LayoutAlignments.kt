/*
 * Exposes Arrangement.Top and Arrangement.Start as static fields for Java callers.
 */
package layout

import androidx.compose.foundation.layout.Arrangement

/** Invented holder of Arrangement constants. */
object LayoutAlignments {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
}
