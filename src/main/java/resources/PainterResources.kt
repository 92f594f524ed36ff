package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Holder of painterResource under an invented name (see a.a_2.F). */
object PainterResources {
    /** painterResource(id), lowered. */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter = a.a_2.F(id, composer, changed)
}
