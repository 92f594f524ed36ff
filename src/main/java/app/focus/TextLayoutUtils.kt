package app.focus

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.math.ceil

/** Text measurements of text fields. */
object TextLayoutUtils {

    /** The sample text whose one line gives the size of an empty field. */
    private val DefaultText = "H".repeat(10)

    /**
     * The size of one line of default text in [style] (what an empty field measures), packed as an
     * IntSize: width in the high 32 bits, height in the low 32 bits.
     */
    @JvmStatic
    fun measurePacked(style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver): Long {
        val paragraph = Paragraph(
            text = DefaultText,
            style = style,
            constraints = Constraints(),
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            maxLines = 1,
        )
        val width = ceil(paragraph.minIntrinsicWidth).toInt()
        val height = ceil(paragraph.height).toInt()
        return (width.toLong() shl 32) or (height.toLong() and 0xFFFF_FFFFL)
    }
}
