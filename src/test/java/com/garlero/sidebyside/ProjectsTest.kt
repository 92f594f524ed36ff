/*
 * Covers the project list through the UI: create, list after a restart, open, rename and delete.
 * Each test starts on the projects screen through Phone.onProjects, and most create a project from
 * two picked photos. Results are read from the visible texts, the navigation destination, the
 * files in filesDir and the editor view model's state. withSavedProject runs its steps only once
 * "Project #1" is listed, so rename and delete act on a stored project.
 */
package com.garlero.sidebyside

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import collage.CollageNodeDrawer
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.BitmapElement
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.Phone.createProject
import com.garlero.sidebyside.Phone.destination
import com.garlero.sidebyside.Phone.onProjects

/** The projects screen: create a project from two photos, list, open (its saved collage reads back), rename and delete projects. */
@RunWith(RobolectricTestRunner::class)
class ProjectsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    /** Creates a project and closes the editor, back to the list, where it shows once the editor saved it. */
    private fun withSavedProject(steps: (ActivityScenario<MainActivity>, User) -> Unit) = onProjects(compose) { scenario, user ->
        createProject(scenario, user)
        user.tap("close")
        user.awaitUntil { "Project #1" in user.visibleTexts() }
        steps(scenario, user)
    }

    @Test
    fun createFromTwoPhotosOpensTheEditor() = onProjects(compose) { scenario, user ->
        createProject(scenario, user)
        assertEquals(R.id.editorFragment, destination(scenario))
        // Each picked photo is copied into filesDir as a file ending in _img.jpg, so two photos
        // give two files.
        val files = File(context.filesDir.path).list()!!.filter { it.endsWith("_img.jpg") }
        assertEquals(2, files.size)
    }

    @Test
    fun aSavedProjectIsListedAfterARestart() {
        withSavedProject { _, _ -> }
        // A second launch in the same test must read the project back from storage.
        onProjects(compose) { _, user -> assertTrue("Project #1" in user.visibleTexts()) }
    }

    @Test
    fun deleteRemovesTheProject() = withSavedProject { _, user ->
        user.tap("three dots")
        user.tap("Delete")
        user.awaitUntil { "No projects yet" in user.visibleTexts() }
        assertTrue("No projects yet" in user.visibleTexts())
        // Deleting also removes the project's photo copies and its thumb_ files from filesDir.
        assertEquals(emptyList<String>(), context.filesDir.list()!!.filter { it.endsWith("_img.jpg") || it.startsWith("thumb_") })
    }

    @Test
    fun openShowsTheProjectInTheEditor() = onProjects(compose) { scenario, user ->
        createProject(scenario, user)
        Phone.placeShapeSticker(user)
        // What the editor shows once its sticker has loaded: each cell's photo and bounds, and the sticker's place and size.
        fun shown(): List<Any?> {
            user.awaitUntil { Phone.editorVM.blackCanvasState.value.elements.any { it is BitmapElement && it.bounds.width() != 100f } }
            // Draws the window once into an off-screen bitmap before reading, so the values read
            // are those of a drawn frame.
            scenario.onActivity { it.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) } }
            // RectF(bounds) copies each rectangle, so later changes to the live rects cannot alter
            // what is compared.
            val cells = Phone.editorVM.collageState.value!!.drawers.map { (it as CollageNodeDrawer).run { Triple(layerIndex, imageUrl, RectF(bounds)) } }
            // Each element's bounds are mapped through its transform, which gives its place and
            // size on the stage.
            return cells + Phone.editorVM.blackCanvasState.value.elements.map { RectF(it.bounds).also(it.transform::mapRect) }
        }
        val closed = shown()
        user.tap("close")
        user.awaitUntil { "Project #1" in user.visibleTexts() }
        user.tap("Project #1")
        user.awaitUntil { destination(scenario) == R.id.editorFragment }
        assertEquals(R.id.editorFragment, destination(scenario))
        // The saved collage reads back: two cells with the project's photos.
        val editorVM = Phone.editorVM
        user.awaitUntil { editorVM.collageState.value?.drawers?.size == 2 }
        // The reopened editor must show the same cells and sticker rectangles as it did before
        // closing.
        assertEquals(closed, shown())
        val photos = editorVM.collageState.value!!.drawers.map { (it as CollageNodeDrawer).imageUrl!! }
        // Each cell's image must be one of the project's _img.jpg copies, and the file at its URI
        // path must exist.
        assertTrue(photos.all { it.endsWith("_img.jpg") && File(Uri.parse(it).path!!).exists() })
    }

    @Test
    fun renameShowsTheNewName() = withSavedProject { _, user ->
        user.tap("three dots")
        user.tap("Rename")
        // The rename dialog's field is taken as the first node with a set-text action.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Beach")
        user.tap("Save")
        user.awaitUntil { "Beach" in user.visibleTexts() }
        assertTrue("Beach" in user.visibleTexts())
    }
}
