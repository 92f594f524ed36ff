package com.garlero.sidebyside

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Images.ImageColumns
import android.provider.MediaStore
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.navigation.NavController
import app.media.MediaNavAction
import app.media.download.MediaType2
import app.support2.ServiceHolder
import com.garlero.choosemedia.ui.SelectMediaVM
import org.robolectric.Robolectric
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.Phone.inEditor
import com.garlero.sidebyside.Phone.destination
import com.garlero.sidebyside.Phone.onProjects

/**
 * The media chooser: creating a project, the device's gallery by folder; from the editor's "Add
 * from device" tool, a Pexels or Unsplash search lists the content server's photos and a picked
 * photo is downloaded and added to the collage; the Pexels videos of a request for videos.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseMediaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The result tiles of a remote source's page (they take a tap and a long press; the search field is no tile). */
    private fun tiles() = compose.onAllNodes(
        SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick) and SemanticsMatcher.keyNotDefined(SemanticsActions.SetText),
        useUnmergedTree = true,
    )

    private fun User.awaitTiles(count: Int) = awaitUntil {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        tiles().fetchSemanticsNodes().size == count
    }

    /** Opens the chooser on [tab]; its first page holds the source's six photos. */
    private fun User.openSource(tab: String) {
        tap("ADD")
        tap("Add from device")
        tap(tab)
        awaitTiles(6)
        // The search waits 1.5 s for the typing to end; a page that has settled takes the first words.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    /** Searches [words], expects [found] tiles, picks the first: the chooser closes once it is downloaded and added. */
    private fun User.searchAndPick(words: String, found: Int) {
        assertEquals(6, tiles().fetchSemanticsNodes().size)
        type(words)
        awaitTiles(found)
        assertEquals(found, tiles().fetchSemanticsNodes().size)
        tiles()[0].performClick()
        awaitUntil { "Delete" in visibleTexts() }
        assertTrue("Select media" !in visibleTexts())
        assertTrue("Delete" in visibleTexts())
    }

    @Test
    fun pexelsSearchPicksADownloadedPhoto() = inEditor(compose) { _, user ->
        user.openSource("Pexels")
        user.searchAndPick("circle", 2)
        // Both photos come on the first page; the empty second page ends the paging.
        assertEquals(0, Phone.server.requests("/v1/search?query=circle&page=3&per_page=30"))
    }

    @Test
    fun unsplashSearchPicksADownloadedPhoto() = inEditor(compose) { _, user ->
        user.openSource("Unsplash")
        user.searchAndPick("square", 1)
        // The pick is reported to Unsplash (the photo's download_location).
        user.awaitUntil { Phone.server.count("download:u0001") == 1 }
        assertEquals(1, Phone.server.count("download:u0001"))
    }

    /** The device's media store: photos 11 and 12 in the folder Camera, 13 in Screenshots; a photo's file as Phone.Photos gives it. */
    class Gallery : ContentProvider() {
        private val files = Phone.Photos()
        override fun onCreate() = files.also { it.attachInfo(context, null) }.let { true }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            if (uri.lastPathSegment != "media") files.query(uri, projection, selection, args, order)
            else MatrixCursor(projection).apply {
                if ("images" in uri.pathSegments) for ((id, folder) in listOf(11 to "Camera", 12 to "Camera", 13 to "Screenshots"))
                    addRow(projection!!.map { if (it == ImageColumns.BUCKET_DISPLAY_NAME) folder else if (it == ImageColumns.BUCKET_ID) folder.length else id })
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The gallery's photo cells (no folder row, no remote tile). */
    private fun photos() = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction()) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsActions.OnLongClick))

    @Test
    fun galleryByFolderMakesTheProject() = onProjects(compose) { scenario, user ->
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        user.tap("Create project")
        user.awaitUntil { photos().fetchSemanticsNodes().size == 3 }
        user.tap("All")
        assertTrue(user.visibleTexts().containsAll(listOf("Camera", "Screenshots")))
        user.tap("Camera")
        user.awaitUntil { photos().fetchSemanticsNodes().size == 2 }
        assertEquals(2, photos().fetchSemanticsNodes().size)
        photos()[0].performClick()
        photos()[1].performClick()
        user.tap("2 / 2")
        user.awaitUntil { destination(scenario) == R.id.editorFragment }
        assertEquals(R.id.editorFragment, destination(scenario))
    }

    /** [name] of the open chooser's back action (MediaNavAction, its route's BackHandler). */
    private fun chooser(dispatcher: OnBackPressedDispatcher, name: String): Any? {
        val callbacks = OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }.get(dispatcher) as List<*>
        val back = callbacks.firstNotNullOf { cb -> cb!!.javaClass.declaredFields.find { it.name == "\$currentOnBack\$delegate" }
            ?.let { it.isAccessible = true; (it.get(cb) as State<*>).value as? MediaNavAction } }
        return MediaNavAction::class.java.getDeclaredField(name).apply { isAccessible = true }.get(back)
    }

    @Test
    fun pexelsVideosListTheServersClips() = onProjects(compose) { scenario, user ->
        user.tap("Create project")
        // No screen asks for videos: the test asks for them on the open chooser's route, as a screen's request does.
        scenario.onActivity {
            ServiceHolder(chooser(it.onBackPressedDispatcher, "vm") as SelectMediaVM, chooser(it.onBackPressedDispatcher, "navController") as NavController)
                .chooseMedia(1, false, MediaType2.VIDEO, true, false, true) { }
        }
        user.settle()
        user.tap("Pexels Video")
        user.awaitTiles(2)
        assertEquals(2, tiles().fetchSemanticsNodes().size)
    }
}
