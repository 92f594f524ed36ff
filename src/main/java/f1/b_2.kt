package f1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** R8 name of androidx.compose.ui.unit.Density; Dp values are raw Floats. */
typealias b_2 = Density

/** Dp.toPx() for a raw Dp. */
fun Density.r(dp: Float): Float = dp.dp.toPx()

/** Int.toDp() (pixels to Dp), raw Dp result. */
fun Density.m0(px: Int): Float = px.toDp().value
