/*
 * Looks up a project by path, waits for the first emission of the lookup flow, and applies the
 * project to the view model only if it is non-null.
 */
package editor

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import editing.applySong
import kotlinx.coroutines.flow.first
import app.song.CustomSongIdParams

class ProjectLoader(private val viewModel: OddyEditorVM, private val path: String) {
    suspend operator fun invoke() {
        val project = viewModel.songByIdUseCase(CustomSongIdParams(path)).first()
        if (project != null) {
            viewModel.applySong(project)
        }
    }
}
