/*
 * Draws a screen title as a lowered composable inside its own restart group. It registers a
 * ComposeParamsLambda with the title, the modifier, the changed flags and kind 9 for reruns.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.buy.ComposeParamsLambda

/** Screen titles, lowered (restarts through ComposeParamsLambda kind 9). */
object TitleTextComposables {
    /** [title] as a centred bold title. */
    @JvmStatic
    fun drawTitleText(title: String, modifier: Modifier, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(0x717e7e7)
        // The look is fixed at 22 sp, bold and centred; the caller's modifier sets size and
        // placement.
        val body: @Composable () -> Unit = {
            Text(title, modifier, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        // No scope is registered when endRestartGroup returns null.
        group.endRestartGroup()?.updateScope(ComposeParamsLambda(title, modifier, changed, 9))
    }
}
