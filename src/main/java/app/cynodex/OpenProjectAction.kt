/*
 * Loads a saved project by its id and opens it in the editor. Once the lookup succeeds, the editor
 * view model is rebuilt from a cleared store and filled from the stored project: selected and
 * secondary projects, collage, ratio, layout, split points, border and background. Where a stored
 * value is null, it falls back to the current value or to the first preset. Work that may take
 * time, the song and the background image, is launched in the view model's scope and is not
 * awaited.
 */
package app.cynodex

import android.support.v4.media.session.c_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.collage.CollageElement
import collage.CollageNodeDrawer
import com.garlero.sidebyside.R
import editor.EditorVMToggle
import editor.ProjectLoader
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import model.BackgroundFill
import projects.ProjectRef

class OpenProjectAction(
    private val viewModel: ProjectsVM,
    private val projectRef: ProjectRef,
    private val fragment: ProjectsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // firstOrNull takes only the first emission, and a null result or an empty flow returns
        // before anything is cleared, so the current editor state and screen stay as they are.
        val proj = viewModel.repository.findById(projectRef.id).firstOrNull() ?: return
        fragment.owner.viewModelStore.clear()
        fragment.savedStateRegistry.unregisterSavedStateProvider(OddyEditorVM::class.java.canonicalName)
        val editorVM = fragment.viewModels<OddyEditorVM>(
            ownerProducer = { fragment.owner },
            extrasProducer = { fragment.defaultViewModelCreationExtras },
            factoryProducer = { fragment.defaultViewModelProviderFactory },
        ).value
        editorVM.projectInfoState.value = proj
        // The project's track, found again by its id, and the part of it that plays.
        editorVM.levelsState.value = arrayListOf(proj.audioConfig.start, proj.audioConfig.end)
        // The trailing call invokes the loader, and invoke carries on without waiting for it.
        proj.projConfig.songId?.let { editorVM.viewModelScope.launch { ProjectLoader(editorVM, it)() } }
        editorVM.selectedProjectState.value = proj.selectedProject ?: editorVM.selectedProjectState.value
        // Reuse the project's first collage element, or start a fresh one with a single node
        val collage = proj.selectedProject?.elements?.getOrNull(0) as? CollageElement
            ?: CollageElement(
                editorVM.projectsRepo,
                arrayListOf(CollageNodeDrawer(editorVM.projectsRepo, 0))
            )
        editorVM.collageState.value = collage
        collage.isLocked = true
        collage.placeholderDrawable = editorVM.requireContext().resources.getDrawable(
            R.drawable.ic_divider_button,
            editorVM.requireContext().theme
        )
        editorVM.secondaryProjectState.value = proj.secondaryProject ?: editorVM.secondaryProjectState.value
        val settings = proj.settings
        // The fallback preset only fills ratioState, because the resize below runs only when a
        // ratio was stored.
        editorVM.ratioState.value = settings.ratio ?: OddyEditorVM.ratioPresets[0]
        editorVM.selectLayoutStyle(
            editorVM.layoutList.find { it.id == settings.layoutId }
                ?: OddyEditorVM.layoutOptions[0]
        )
        // The split point is stored as a two-element list, with x first and then y.
        editorVM.splitPointsState.value = arrayListOf(proj.splitPoint.x, proj.splitPoint.y)
        editorVM.borderSizeState.value = settings.borderSize
        val backgroundPath = settings.backgroundPath
        if (backgroundPath != null) {
            editorVM.viewModelScope.launch {
                editorVM.loadBackgroundImage(backgroundPath)
            }
        }
        val backgroundValue = settings.backgroundValue
        if (backgroundValue != null) {
            editorVM.applyBackground(backgroundValue)
        } else {
            // collageState was set to this collage above, so the fill takes its border colour, or
            // -1 and null when it has no border style.
            editorVM.backgroundState.value = BackgroundFill(
                editorVM.collageState.value?.borderStyle?.color ?: -1,
                editorVM.collageState.value?.borderStyle?.toColor,
            )
        }
        // For example, a stored resolution of 1080 by 1920 resizes the collage to 1080f by 1920f.
        settings.ratio?.let { collage.resize(it.resolution.width.toFloat(), it.resolution.height.toFloat()) }
        // Saved node state is handed to the root drawer only after the resize.
        editorVM.collageState.value?.let { current ->
            current.restoredState?.let { current.rootDrawer.onRestoreState(it) }
        }
        collage.stateListener = EditorVMToggle { selected, imageSelected -> editorVM.onCollageChanged(selected, imageSelected) }
        c_2.M(fragment.findNavController(), ActionOnlyNavDirections(R.id.goToEditor))
    }
}
