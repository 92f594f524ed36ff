@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f1

import androidx.compose.ui.unit.Constraints

/** R8 holder of Constraints' members on the raw (packed) Constraints value. */
object a_2 {
    /** Constraints.hasBoundedHeight. */
    @JvmStatic
    fun c(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

    /** Constraints.maxHeight. */
    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight
}
