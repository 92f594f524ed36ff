@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import app.stage.ElementColorModel
import app.stagelabel.ElementColorSerializable
import kotlin.enums.EnumEntries

/**
 * Conversions between the editor's models and their stored forms, and small shared helpers.
 */
object AppUtils {
    /** The stored form of a colour model. */
    @JvmStatic
    fun toRemoteColor(model: ElementColorModel): ElementColorSerializable =
        ElementColorSerializable(model.color, model.toColor, model.opacity)

    /** The colour model of a stored colour. */
    @JvmStatic
    fun toColorModel(color: ElementColorSerializable): ElementColorModel =
        ElementColorModel(color.color, color.toColor, color.opacity)

    /** The entries list of an enum class, built from its values() array (for Java enums). */
    @JvmStatic
    fun <E : Enum<E>> enumEntries(values: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(values)

    /** A layout size in pixels as a floating-point size. */
    @JvmStatic
    fun toSize(size: IntSize): Size = Size(size.width.toFloat(), size.height.toFloat())
}
