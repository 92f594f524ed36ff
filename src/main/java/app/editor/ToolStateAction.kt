package app.editor

import app.media.download.MediaItem
import app.media.download.MediaType2
import app.support2.ServiceHolder
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import editor.EditorVmActionHandler

/** The "photo" tool: picks one image and adds it to the elements stage. */
class ToolStateAction(
    private val mediaChooser: ServiceHolder,
    private val editorVM: OddyEditorVM,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        mediaChooser.chooseMedia(1, false, MediaType2.IMAGE, true, true, true) { picked ->
            (picked as? MediaItem)?.uri?.let { uri -> EditorVmActionHandler(editorVM, 6).invoke(uri) }
            Unit
        }
    }
}
