/*
 * Exposes Arrangement.Top as a static field for Java callers.
 */
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}
