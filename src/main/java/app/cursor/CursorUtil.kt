/*
 * Wraps composable content so that text selection inside it takes the Material theme's primary
 * colour. The selection handles get the full primary colour and the selected-text background gets
 * it at 0.4 alpha. The content then runs inside that provider.
 */
package app.cursor

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.editor.ui.ContentLambda
import androidx.compose.runtime.internal.ComposableLambda

object CursorUtil {
    /** Runs content with the text cursor and selection in the theme's primary colour, lowered. */
    @JvmStatic
    fun provideContent(content: ComposableLambda, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(0x2f34)
        val body: @Composable () -> Unit = {
            val primary = MaterialTheme.colorScheme.primary
            CompositionLocalProvider(LocalTextSelectionColors provides TextSelectionColors(primary, primary.copy(alpha = 0.4f))) {
                // content gets currentComposer, the composer inside the provider, so it reads the
                // provided selection colours.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        // endRestartGroup returns null when no restart scope is needed; otherwise ContentLambda
        // reruns this call with the same content.
        group.endRestartGroup()?.updateScope(ContentLambda(content, changed, 1))
    }
}
