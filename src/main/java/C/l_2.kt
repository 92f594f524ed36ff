/*
 * Exposes four Arrangement constants as static fields: Start for rows, Top and Bottom for columns,
 * and Center for either.
 */
package C

import androidx.compose.foundation.layout.Arrangement

/** R8 holder of the Arrangement object's constants. */
object l_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
}
