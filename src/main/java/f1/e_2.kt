package f1

import androidx.compose.ui.unit.Dp

/** R8 name of androidx.compose.ui.unit.Dp (boxed); the R8 code passes Dp as its raw Float. */
typealias e_2 = Dp

/** Dp equality on raw values. */
fun Dp.Companion.a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/** Dp.toString() of a raw value. */
fun Dp.Companion.b(value: Float): String = Dp(value).toString()
