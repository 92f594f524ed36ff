/*
 * Two buy-screen composables in lowered form. Each opens a restart group and calls its body as a
 * (Composer, Int) function. When the group returns a scope, each registers a params lambda that
 * reruns it with the same arguments and flags.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.buy.ComposeParamsLambda
import app.ui.buy.ResourceParamsLambda

/** Buy-screen composables in lowered form (restarted by ComposeParamsLambda / ResourceParamsLambda). */
object ButtonComposable {

    /** A swatch of the colour [state] holds, in [modifier] (ComposeParamsLambda kind 10). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun colorPreview(modifier: Modifier, state: ColorState, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1174521390)
        // The swatch is 32 dp and has an empty click action, so tapping the preview does nothing.
        val body: @Composable () -> Unit = {
            ColorSwatch(modifier.size(32.dp), state.getColor(), 8.dp, Color.LightGray) {}
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
        // Keeps modifier, state and changed so a rerun draws the same swatch.
        restart.endRestartGroup()?.updateScope(ComposeParamsLambda(modifier, state, changed, 10))
    }

    /**
     * The paywall's info links (subscription management, privacy policy, terms) drawn in
     * [value] (ResourceParamsLambda kind 1).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun infoLinks(value: ColorValues, composer: Composer, changed: Int, changedMask: Int) {
        val restart = composer.startRestartGroup(1604717283)
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(LocalContentColor provides value) {
                // Everything composed by this call sees value as LocalContentColor.
                com.bumptech.glide.e_2.h(Modifier, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
        // Both changed and changedMask are stored so a rerun passes the same flags.
        restart.endRestartGroup()?.updateScope(ResourceParamsLambda(value, changed, changedMask, 1))
    }
}
