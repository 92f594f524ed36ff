package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * R8 holder of Size.kt's modifiers. Dp arguments arrive as raw numbers (the Dp's value); the
 * `mask` arguments of the `$default` forms mark parameters that take the library default.
 */
object c_2 {
    /** defaultMinSize(minWidth, minHeight) with default mask (bit 0 minWidth, bit 1 minHeight). */
    @JvmStatic
    fun b(modifier: Modifier, minWidth: Number, minHeight: Number, mask: Int): Modifier =
        modifier.defaultMinSize(
            minWidth = if (mask and 1 != 0) Dp.Unspecified else minWidth.toFloat().dp,
            minHeight = if (mask and 2 != 0) Dp.Unspecified else minHeight.toFloat().dp,
        )

    /** fillMaxHeight(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** fillMaxSize(fraction). */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(dp). */
    @JvmStatic
    fun g(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    /** requiredHeight(dp). */
    @JvmStatic
    fun i(modifier: Modifier, height: Number): Modifier = modifier.requiredHeight(height.toFloat().dp)

    /** size(dp). */
    @JvmStatic
    fun m(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    /** width(dp). */
    @JvmStatic
    fun q(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
}
