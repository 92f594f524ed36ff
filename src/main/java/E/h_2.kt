/*
 * Keeps the colour state, padding and row content of one button so Compose can call that content
 * as a (Composer, Int) lambda. On each call it does one of two things. It skips when the runtime
 * reports that nothing changed. Otherwise it provides the content colour's alpha and the button
 * text style, then lays the content out in a centred Row. If contentPadding is null, the button's
 * default padding applies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The content of material's Button (kind 4): the content alpha of the content color, the button
 * text style, and a centred Row of at least the button's minimum size inside the padding.
 */
class h_2(
    private val contentColor: State<*>,
    private val contentPadding: PaddingValues?,
    private val content: Any?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping happens only when the low two bits of changed are 2, meaning no argument
        // changed, and the composer is also skipping. The group then jumps to its end without
        // running the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // content is cast without a check to a RowScope composable lambda.
        val rowContent = content as @Composable RowScope.() -> Unit
        // contentColor.value must hold a Color, because its alpha becomes LocalContentAlpha for
        // the content.
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(LocalContentAlpha provides (contentColor.value as Color).alpha) {
                ProvideTextStyle(MaterialTheme.typography.button) {
                    Row(
                        Modifier.defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
                            .padding(contentPadding ?: ButtonDefaults.ContentPadding),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        content = rowContent,
                    )
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
