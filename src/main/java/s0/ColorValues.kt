package s0

import androidx.compose.ui.graphics.Color

/** Invented holder of Color's constants and helpers on raw packed colors. */
object ColorValues {
    /** Background color: Color.Black, raw. */
    @JvmField
    val BACKGROUND: Long = Color.Black.value.toLong()

    /** Color equality on raw values. */
    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** Color.toString() of a raw color. */
    @JvmStatic
    fun colorString(color: Long): String = Color(color.toULong()).toString()
}
