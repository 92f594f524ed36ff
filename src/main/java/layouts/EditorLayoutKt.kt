package layouts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.editor.ui2.EditorComposables
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/** The editor's layout, lowered. */
object EditorLayoutKt {
    /**
     * The editor screen of [viewModel] (EditorComposables.editorContent); the sheet, launcher,
     * panel and callback arguments belong to that screen's own state.
     */
    @JvmStatic
    fun editorLayout(
        modifier: Modifier,
        viewModel: OddyEditorVM,
        sheetState: Any?,
        header: Any?,
        footer: Any?,
        launcherAction: Any?,
        textAction: Any?,
        launchAction: Any?,
        state: Any?,
        callback: Any?,
        overlay: Any?,
        bottomContent: Any?,
        extra: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        EditorComposables.editorContent(viewModel, composer, 0)
    }
}
