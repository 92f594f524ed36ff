/*
 * Draws a material3 Icon of the given vector with no content description, used as button content.
 */
package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** Button content showing icon (kind 0). */
class IconContentLambda(private val icon: ImageVector, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Icon(icon, null) }
        // Invokes the composable lambda in its compiled (Composer, Int) form with changed 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
