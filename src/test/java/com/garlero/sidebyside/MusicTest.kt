package com.garlero.sidebyside

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Music in the editor: the catalog's genres and their songs, a catalog search, the song server's genres, a track of the user's own, the picked track's preview and its trimmed range. */
@RunWith(RobolectricTestRunner::class)
class MusicTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<SideBySideApp>()

    private val editor: OddyEditorVM get() = Phone.editorVM

    /** The MUSIC tab shows the chosen track's name and, below it, the button that opens the chooser. */
    private fun openChooser(user: User) {
        user.tap("MUSIC")
        compose.onAllNodes(hasText(app.getString(R.string.choose_custom_track)), useUnmergedTree = true)[1].performClick()
        user.awaitUntil { "Jazz" in user.visibleTexts() }
    }

    /** The song is downloaded into the app's song files, then the editor holds it and plays all of it. */
    private fun assertPicked(user: User, title: String, id: String) {
        user.awaitUntil { editor.selectedSong.value != null }
        val song = editor.selectedSong.value!!
        assertEquals(title, song.title)
        assertEquals(id, song.id)
        assertTrue(File(app.filesDir, "song_$id").length() > 0)
        assertEquals(listOf(0f, 100f), editor.levelsState.value)
        assertTrue(title in user.visibleTexts())
    }

    @Test
    fun aSongPickedFromAGenreBecomesTheProjectsTrack() = Phone.inEditor(compose) { _, user ->
        openChooser(user)
        assertTrue(user.visibleTexts().containsAll(listOf("Music", "Pop", "Alternative", "Jazz")))
        user.tap("Pop")
        user.awaitUntil { "Pop Circle" in user.visibleTexts() }
        assertFalse("Blue Triangle" in user.visibleTexts())
        user.tap("Square Wave Summer")
        assertPicked(user, "Square Wave Summer", "1000001")
    }

    @Test
    fun theCatalogSearchListsTheArtistsSongs() = Phone.inEditor(compose) { _, user ->
        openChooser(user)
        user.type("Geometry Club")
        user.awaitUntil { "Blue Triangle" in user.visibleTexts() }
        val found = user.visibleTexts()
        assertTrue("Pop Circle" in found)
        assertFalse("Square Wave Summer" in found)
        user.tap("Blue Triangle")
        assertPicked(user, "Blue Triangle", "1000002")
    }

    /** The chooser's other source: the song server's genres and their songs. */
    @Test
    fun theSongServersGenresListTheirSongs() = Phone.inEditor(compose) { _, user ->
        openChooser(user)
        user.tap("SIDLY")
        user.awaitUntil { "Upbeat" in user.visibleTexts() }
        assertFalse("Jazz" in user.visibleTexts())
        user.tap("Upbeat")
        user.awaitUntil { "Second Beep" in user.visibleTexts() }
        assertFalse("Low Hum" in user.visibleTexts())
        user.tap("Bright Beep")
        assertPicked(user, "Bright Beep", "up-1")
    }

    /** A track of the user's own, given through the device's file picker, becomes the project's track. */
    @Test
    fun theUsersOwnTrackIsUploaded() = Phone.inEditor(compose) { scenario, user ->
        openChooser(user)
        val file = File(app.cacheDir, "own.mp3").apply { writeBytes(File(Phone.server.dataDir, "files/tone-440.mp3").readBytes()) }
        user.tap("upload icon")
        scenario.onActivity { activity ->
            val request = shadowOf(activity).peekNextStartedActivityForResult()
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        user.awaitUntil { editor.selectedSong.value != null }
        val song = editor.selectedSong.value!!
        assertTrue(song.isLocal)
        assertEquals(file.length(), File(app.filesDir, "song_${song.id}").length())
        assertTrue(song.title in user.visibleTexts())
    }

    /** Lets the phone's clock run for [ms] (the player works on it; its loader on real time). */
    private fun User.playFor(ms: Long) = repeat((ms / 50).toInt()) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        settle()
    }

    /** Lets the phone's clock run until [done], for at most ten seconds of real time. */
    private fun User.playUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) playFor(100)
    }

    /** The picked song plays in the MUSIC tab; the preview button pauses it. */
    @Test
    fun thePickedSongPreviewsAndPauses() = Phone.inEditor(compose) { _, user ->
        openChooser(user)
        user.tap("Pop")
        user.awaitUntil { "Pop Circle" in user.visibleTexts() }
        user.tap("Pop Circle")
        user.awaitUntil { editor.selectedSong.value != null }
        val preview = compose.onNode(hasContentDescription(app.getString(R.string.preview)) and isToggleable())
        user.playUntil { runCatching { preview.assertIsOn() }.isSuccess }
        preview.assertIsOn()
        preview.performClick()
        user.playUntil { runCatching { preview.assertIsOff() }.isSuccess }
        preview.assertIsOff()
    }

    /** The track and the range kept of it are saved with the project and read back when it is opened again. */
    @Test
    fun theTrimmedTrackSurvivesReopening() = Phone.inEditor(compose) { scenario, user ->
        openChooser(user)
        user.tap("Jazz")
        user.awaitUntil { "Late Night Sine" in user.visibleTexts() }
        user.tap("Late Night Sine")
        user.awaitUntil { editor.selectedSong.value != null }
        val thumbs = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        thumbs[1].performSemanticsAction(SemanticsActions.SetProgress) { it(60f) }
        thumbs[0].performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        user.settle()
        assertEquals(listOf(20f, 60f), editor.levelsState.value)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        user.awaitUntil { "Project #1" in user.visibleTexts() }
        user.tap("Project #1")
        user.awaitUntil { Phone.destination(scenario) == R.id.editorFragment && Phone.editorVM.selectedSong.value != null }
        assertEquals("Late Night Sine", Phone.editorVM.selectedSong.value!!.title)
        assertEquals(listOf(20f, 60f), Phone.editorVM.levelsState.value)
    }
}
