/*
 * Draws row content chosen by kind: a title, bold text, a full-width text with a fallback label,
 * or a menu-item text. ClickableTextButton builds it with kind 0, so the button text becomes a
 * title.
 */
package app.ui.buy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support2.UiHelpers
import app.ui.compose.TextAlignment
import material.TextComposable
import app.ui.compose.TextWeights
import app.ui.compose.ThemedText
import app.ui.compose2.UiComponents
import app.ui.util.AppUtils
import com.bumptech.glide.ComposeHelpers
import app.ui.util.ComposeUiUtils
import com.garlero.sidebyside.R

class ComposeContentLambda(
    val text: String?,
    val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Nothing changed: let the composer skip this group
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            // text!! throws when text is null, so kinds 0 and 1 need a non-null text.
            0, 1 -> UiComponents.titleText(text!!, composer, 0)
            2 -> TextComposable.text(
                text, null, 0L, AppUtils.packIntBits(15), null, TextWeights.strong, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030,
            )
            3 -> {
                val modifier = ComposeHelpers.fillWidth(Modifier, 1.0f)
                // The resource lookup runs only when text is null. It sits in its own replaceable
                // group so the composer's group structure stays the same whether or not it runs.
                composer.startReplaceableGroup(2027115477)
                val label = text ?: UiHelpers.stringResource(
                    composer = composer,
                    id = R.string.buy_now_are_you_sure_reject,
                )
                composer.endReplaceableGroup()
                ThemedText.text(
                    label, modifier, 0L, AppUtils.packIntBits(15), null, TextWeights.strong, null, 0L, null,
                    TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130516,
                )
            }
            else -> ComposeUiUtils.menuItemText(text, composer, 0)
        }
    }
}
