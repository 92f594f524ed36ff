/*
 * Starts sticker choosing with a pair of callbacks picked by kind. In both branches the second
 * callback is an OddyEditorLambda, which applies a color for kind 0 and removes at an index
 * otherwise.
 */
package app.editor

import app.editor.common.NoArgAction
import app.editor.ui.EditorActionLambda2
import app.support2.StickerChooser
import com.garlero.sidebyside.ui.editor.OddyEditorVM

class StickerChooserLambda(
    private val stickerChooser: StickerChooser,
    private val editorVM: OddyEditorVM,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                stickerChooser.choose(
                    NoArgAction(8),
                    OddyEditorLambda(editorVM, 1))
            }
            else -> {
                stickerChooser.choose(
                    EditorActionLambda2(editorVM, 6),
                    OddyEditorLambda(editorVM, 2))
            }
        }
    }
}
