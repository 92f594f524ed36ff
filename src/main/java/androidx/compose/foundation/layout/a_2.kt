package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * R8 holder of AspectRatio.kt, Offset.kt and Padding.kt modifiers. Dp arguments arrive as raw
 * numbers; in the `$default` forms bit i of `mask` makes parameter i (after the modifier) take
 * the library default (0.dp).
 */
object a_2 {
    /** aspectRatio(ratio, matchHeightConstraintsFirst). */
    @JvmStatic
    fun d(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)

    /** offset { ... } with an IntOffset-producing block run on the layout's Density. */
    @JvmStatic
    fun g(modifier: Modifier, offset: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.offset(offset as Density.() -> IntOffset)
    }

    /** padding(all). */
    @JvmStatic
    fun j(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal = horizontal.toFloat().dp, vertical = vertical.toFloat().dp)

    /** padding(horizontal, vertical) with default mask (bit 0 horizontal, bit 1 vertical). */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.toFloat().dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.toFloat().dp,
        )

    /** padding(start, top, end, bottom) with default mask (bits 0..3). */
    @JvmStatic
    fun n(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.toFloat().dp,
            top = if (mask and 2 != 0) 0.dp else top.toFloat().dp,
            end = if (mask and 4 != 0) 0.dp else end.toFloat().dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.toFloat().dp,
        )
}
