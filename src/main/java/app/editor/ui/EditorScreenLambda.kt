/*
 * Recompose callback that calls UiHelpers.drawEditorContent again with the captured editorVM,
 * editor state and seven click callbacks in constructor order. It passes changed, with its lowest
 * bit set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.ui.util.UiHelpers
import com.garlero.sidebyside.ui.editor.OddyEditorVM

class EditorScreenLambda(
    val editorVM: OddyEditorVM,
    val editorState: MutableState<*>,
    val selectCustomBackground: () -> Unit,
    val onSelectSongClick: () -> Unit,
    val onTextClick: () -> Unit,
    val onStickersClick: () -> Unit,
    val onGifStickersClick: () -> Unit,
    val onWatermarkClick: () -> Unit,
    val onLogoClick: () -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = updateChangedFlags(changed or 1)
        // Argument order matters here. The callbacks all share the type () -> Unit, so swapping
        // two of them would still compile but would wire a button to the wrong action.
        UiHelpers.drawEditorContent(
            editorVM,
            editorState,
            selectCustomBackground,
            onSelectSongClick,
            onTextClick,
            onStickersClick,
            onGifStickersClick,
            onWatermarkClick,
            onLogoClick,
            composer,
            flags
        )
    }
}
