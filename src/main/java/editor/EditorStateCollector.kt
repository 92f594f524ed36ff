package editor

import render.RenderClip
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import editing.ClipSource
import media.VideoItemData

class EditorStateCollector(private val viewModel: OddyEditorVM) {
    suspend fun invoke(data: VideoItemData) {
        // Each call replaces the previous clip value outright.
        viewModel.projectsRepo.value = RenderClip(ClipSource(data, 0), true)
    }
}
