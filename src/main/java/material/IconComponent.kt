package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Invented holder of androidx.compose.material's Icon(painter, ...) (see Q.U0_2). */
object IconComponent {
    /** Icon(painter, contentDescription, modifier, tint), lowered; tint raw. */
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Q.U0_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults)

    /** Same as [icon]. */
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Q.U0_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults)

    /** Same as [icon]. */
    @JvmStatic
    fun render(painter: Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Q.U0_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults)
}
