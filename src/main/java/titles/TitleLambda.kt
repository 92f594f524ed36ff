/*
 * Draws the style's title text in semibold, in the style's title color, whenever it is invoked
 * with a composer.
 */
package titles

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import styles.LogoBarStyle

/** The logo bar's title (a lowered composable lambda; [kind] 1). */
class TitleLambda(private val style: LogoBarStyle, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Text(style.title, color = style.titleColor, fontWeight = FontWeight.SemiBold) }
        // The body runs in the given composer with 0 as its changed bits, not [changed].
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
