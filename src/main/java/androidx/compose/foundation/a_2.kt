package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** R8 holder of Background.kt and Clickable.kt modifiers (colors raw). */
object a_2 {
    /** background(brush, shape) with default mask (bit 1 shape = RectangleShape). */
    @JvmStatic
    fun a(modifier: Modifier?, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier!!.background(brush, if (mask and 2 != 0) RectangleShape else shape!!)

    /** background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier?, color: Long, shape: Shape): Modifier =
        modifier!!.background(Color(color.toULong()), shape)

    /**
     * clickable(enabled, onClickLabel, onClick) with default mask (bit 0 enabled = true, bit 1
     * onClickLabel = null, bit 2 role = null).
     */
    @JvmStatic
    fun e(modifier: Modifier?, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier!!.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = { onClick.invoke() },
        )
}
