package x0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * R8 form of ImageVector.Builder: built from its constructor arguments in raw form (Dp as Float,
 * tint color raw, blend mode raw) with a default mask (bit 5 tintColor, bit 6 tintBlendMode,
 * bit 7 autoMirror); `b()` builds the ImageVector.
 */
class d_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    @JvmField
    val builder: ImageVector.Builder = ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (mask and 64 != 0) BlendMode.SrcIn else (blendModes().firstOrNull { it.hashCode() == tintBlendMode } ?: BlendMode.SrcIn),
        autoMirror = if (mask and 128 != 0) false else autoMirror,
    )

    /** ImageVector.Builder.build(). */
    fun b(): ImageVector = builder.build()

    companion object {
        private fun blendModes(): List<BlendMode> = with(BlendMode) {
            listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus,
                Modulate, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight,
                Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity)
        }

        /** addPath(pathData, fill = fill) with the other parameters at their defaults. */
        @JvmStatic
        fun a(builder: d_2, pathData: List<PathNode>, fill: Brush?) {
            builder.builder.addPath(pathData, fill = fill)
        }
    }
}
