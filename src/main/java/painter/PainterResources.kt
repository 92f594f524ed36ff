/*
 * Gets a drawable resource as a Painter for callers that pass the Composer explicitly.
 */
package painter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** painterResource(id), lowered. */
object PainterResources {
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter {
        val c: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
        // The cast runs the lambda on the given composer, with changed flags 0.
        @Suppress("UNCHECKED_CAST")
        return (c as (Composer, Int) -> Painter).invoke(composer, 0)
    }
}
