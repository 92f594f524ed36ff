/*
 * Copies two picked images into a new project's storage and opens the editor on a two-image
 * collage built from them. ImportImagesAction runs first on the IO dispatcher and hands the copied
 * Files back through the two refs. Only after that is the fragment's view model store cleared, so
 * a fresh OddyEditorVM can be filled with the collage, the first layout and ratio, and a numbered
 * project name before the editor destination is opened.
 */
package app.cynodex

import android.graphics.Rect
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.collage.CollageElement
import collage.BitmapCallback
import collage.CollageNodeDrawer
import com.garlero.sidebyside.R
import editor.EditorVMToggle
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import projects.ProjectDetails
import stage.LayoutParams

class CreateProjectFromUris(
    private val firstRef: Ref.ObjectRef<File>,
    private val secondRef: Ref.ObjectRef<File>,
    private val firstUri: Uri,
    private val secondUri: Uri,
    private val fragment: ProjectsFragment,
    private val projectId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until both copies finish and then resumes on the caller's
        // dispatcher, so the Uri.fromFile calls below only ever see refs that the import has
        // already set.
        withContext(
            Dispatchers.IO,
            ImportImagesAction(firstRef, secondRef, firstUri, secondUri, fragment, projectId)
        )
        fragment.owner.viewModelStore.clear()
        // Drops the saved-state provider kept under the editor view model's class name, because
        // SavedStateRegistry rejects a registration under a key that is still in use.
        fragment.savedStateRegistry.unregisterSavedStateProvider(OddyEditorVM::class.java.canonicalName)
        // Reading value on the lazy delegate creates the view model right away from the store just
        // cleared, so it is a new instance.
        val editorVM = fragment.viewModels<OddyEditorVM>(
            ownerProducer = { fragment.owner },
            extrasProducer = { fragment.defaultViewModelCreationExtras },
            factoryProducer = { fragment.defaultViewModelProviderFactory },
        ).value
        val uri1 = Uri.fromFile(firstRef.element)
        val uri2 = Uri.fromFile(secondRef.element)
        val imageUris = arrayListOf(uri1, uri2)
        val opt = OddyEditorVM.layoutOptions[0]
        val ratioPreset = OddyEditorVM.ratioPresets[0]
        val collageElement = CollageElement(
            editorVM.projectsRepo,
            ArrayList(imageUris.mapIndexed { i, uri ->
                CollageNodeDrawer(
                    editorVM.projectsRepo,
                    i
                ).apply {
                    // The callback is assigned before setImageUrl, so it is already in place when
                    // the image is requested.
                    callback = BitmapCallback(this, 0)
                    setImageUrl(uri.toString())
                }
            })
        ).apply {
            placeholderDrawable = editorVM.requireContext().resources.getDrawable(
                R.drawable.ic_divider_button,
                editorVM.requireContext().theme
            )
            editorVM.selectedProjectState.value.addElement(
                this,
                LayoutParams()
            )
            isLocked = true
            editorVM.collageState.value = this
            stateListener = EditorVMToggle { selected, imageSelected -> editorVM.onCollageChanged(selected, imageSelected) }
            applyLayout(opt.collageLayout)
            // roundOut floors left and top and ceils right and bottom, so content bounds of 10.2,
            // 5.7, 99.1, 50.3 give a clip region of 10, 5, 100, 51.
            clipRegion.set(
                contentBounds.run {
                    val rect = Rect()
                    contentBounds.roundOut(rect)
                    rect
                }
            )
            rootDrawer.layout(contentBounds, clipRegion, 0.5f, padding)
        }
        val layout = editorVM.layoutList.find { it.id == opt.id } ?: OddyEditorVM.layoutOptions[0]
        editorVM.layoutStyleState.value = layout
        // This matches on the resolution of ratioPresets[0], so the first match is that same
        // preset.
        OddyEditorVM.ratioPresets.find { it.resolution == ratioPreset.resolution }
            ?.let { editorVM.ratioState.value = it }
        val proj = ProjectDetails(
            projectId,
            "Project #${editorVM.projectNumberProvider.next()}",
            null,
            null
        )
        editorVM.projectInfoState.value = proj
        fragment.findNavController()
            .navigate(
                ActionOnlyNavDirections(R.id.goToEditor)
            )
    }
}
