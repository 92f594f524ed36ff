/*
 * Recompose callback wrapping a ComposableLambda. Kind 0 passes it to UiHelpers.contentFrame, and
 * any other kind passes it to CursorUtil.provideContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import app.cursor.CursorUtil
import app.ui.util.UiHelpers

/** Recompose callback for two content wrappers; [kind] selects which one is called again. */
class ContentLambda(
    val content: ComposableLambda,
    val changed: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        val kind = this.kind
        // Both branches set the lowest bit of changed and pass it through updateChangedFlags. The
        // incoming Int argument is not used.
        when (kind) {
            0 -> {
                UiHelpers.contentFrame(content, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                CursorUtil.provideContent(content, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
