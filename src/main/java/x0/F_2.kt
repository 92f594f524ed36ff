package x0

import androidx.compose.ui.graphics.PathFillType

/** R8 holder of PathFillType's constants, raw. */
object F_2 {
    /** PathFillType.NonZero, raw. */
    @JvmField
    val a: Int = PathFillType.NonZero.hashCode()
}
