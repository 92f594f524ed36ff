/*
 * Snapshots the editor's current state from the view model into a copy of the project. It then
 * writes a thumbnail to filesDir as thumb_<id>.png and saves the project through projectStore,
 * thumbnail first.
 */
package editor

import android.app.Application
import audio.AudioConfig
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import editing.saveThumbnail
import java.io.File

class ProjectSaver(private val viewModel: OddyEditorVM) {
    suspend operator fun invoke() {
        val id = viewModel.project.value.id
        val file = File(viewModel.getApplication<Application>().filesDir, "thumb_$id.png")
        val current = viewModel.project.value
        val firstSlot = viewModel.firstSlot.value
        val secondSlot = viewModel.secondSlot.value
        val audioRange = viewModel.audioRange.value
        // Missing range entries default to 0 and 100, so a one-element range [20] gives
        // AudioConfig(20, 100).
        val audioConfig = AudioConfig(audioRange.getOrNull(0) ?: 0f, audioRange.getOrNull(1) ?: 100f)
        val projConfig = viewModel.project.value.projConfig.copy(
            viewModel.styleOption.value,
            viewModel.preset.value.id,
            viewModel.scaleValue.value,
            viewModel.selectedSong.value?.id,
            viewModel.label.value
        )
        // The copy arguments are positional, so their order must match the data class's
        // constructor parameters.
        val project = current.copy(
            current.id,
            current.name,
            firstSlot,
            secondSlot,
            audioConfig,
            projConfig,
            file.absolutePath
        )
        viewModel.saveThumbnail(file)
        viewModel.projectStore.saveProject(project)
    }
}
