package V

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holder of androidx.compose.material3's Icon (see S). */
object IconComposables {
    /** Icon(painter, contentDescription, modifier, tint), lowered; tint raw. */
    @JvmStatic
    fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        S.a(painter, contentDescription, modifier, tint, composer, changed, defaults)

    /** Icon(imageVector, contentDescription, tint), lowered; tint raw (see S.b). */
    @JvmStatic
    fun vectorIcon(imageVector: ImageVector, contentDescription: String?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        S.b(imageVector, contentDescription, tint, composer, changed, defaults)
}
