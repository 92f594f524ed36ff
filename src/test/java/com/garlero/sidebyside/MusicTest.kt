package com.garlero.sidebyside

import androidx.compose.ui.test.hasText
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

/** Music in the editor: the catalog's genres and their songs, a catalog search, the picked track. */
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
}
