/*
 * Opens the media chooser for images when invoked, with kind picking one of two fixed argument
 * sets. Each set passes an EditorVmActionHandler bound to the same editorVM as the result
 * callback.
 */
package app.editor

import editor.EditorVmActionHandler
import app.media.MediaType2
import app.support2.MediaChooser
import com.garlero.sidebyside.ui.editor.OddyEditorVM

class MediaChooserLambda(
    private val mediaChooser: MediaChooser,
    private val editorVM: OddyEditorVM,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                mediaChooser.chooseMedia(
                    0,
                    false,
                    MediaType2.IMAGE,
                    true,
                    true,
                    true,
                    EditorVmActionHandler(editorVM, 7))
            }
            else -> {
                // Any kind other than 0 lands here. It differs from kind 0 only in the fifth and
                // sixth flags and in the handler's number.
                mediaChooser.chooseMedia(
                    0,
                    false,
                    MediaType2.IMAGE,
                    true,
                    false,
                    false,
                    EditorVmActionHandler(editorVM, 10))
            }
        }
    }
}
