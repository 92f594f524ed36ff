package app.ui.media

import androidx.compose.ui.graphics.Color

/**
 * The app's accent colors: the blue accent of the theme (choose_logo_accent), the two shades of the
 * default gradient, and the light outline and border. The raw fields are packed Color values
 * (Color.value), as the lowered code and the Java holders read them.
 */
object ColorAccent {
    @JvmField
    val accentPrimary: Long = Color(0xFF3D7BF7).value.toLong()

    @JvmField
    val accentSecondary: Long = Color(0xFF4A4A69).value.toLong()

    @JvmField
    val accentTertiary: Long = Color(0xFF0D0D0F).value.toLong()

    @JvmField
    val accentBorder: Long = Color(0x33FFFFFF).value.toLong()

    @JvmField
    val ACCENT: Long = accentPrimary

    /** Background of the round action buttons. */
    val defaultButton: Color = Color(0xFF3D7BF7)

    /** Background of the enabled toggle button. */
    val toggleButton: Color = Color(0xFF3D7BF7)

    /** Border and content color of outlined buttons. */
    val outline: Color = Color(0xFFE1E1E2)
}
