/*
 * Draws a gradient button, 80% of the available width, that shows the text as its title and runs
 * onClick when pressed. It first works out change bits for onClick and text, asking the composer
 * only for a parameter whose bits the caller left at zero. It then either emits the button or
 * skips the whole group.
 */
package app.ui.buy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.ComposableFunction4
import app.ui.compose.ComposableLambdaFactory
import app.ui.compose2.UiComponents
import com.bumptech.glide.ComposeHelpers

object ClickableTextButton : ComposableFunction4<() -> Unit, String, Composer, Int, Unit> {
    override fun invoke(onClick: () -> Unit, text: String, composer: Composer, flags: Int) {
        var rememberedFlags = flags
        if ((flags and 0x000e) == 0) {
            rememberedFlags = rememberedFlags or if (composer.changedInstance(onClick)) 4 else 2
        }
        if ((flags and 0x0070) == 0) {
            rememberedFlags = rememberedFlags or if (composer.changed(text)) 32 else 16
        }
        if ((((rememberedFlags and 0x02db) xor 0x0092) != 0) || !composer.skipping) {
            // onClick is the button's second argument, so its change bits are shifted three places
            // into that slot. For example, Same (2) becomes 16.
            UiComponents.gradientButton(
                ComposeHelpers.fillWidth(Modifier, 0.8f),
                onClick,
                false,
                null,
                null,
                UiComponents.defaultGradient,
                ComposableLambdaFactory.composableLambda(1975713150, ComposeContentLambda(text, 0), composer),
                composer,
                ((rememberedFlags shl 3) and 0x0070) or 0x001c_0006,
                0x001c,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
