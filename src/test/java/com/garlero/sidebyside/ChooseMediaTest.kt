package com.garlero.sidebyside

import androidx.compose.ui.semantics.SemanticsActions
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

/**
 * The media chooser of the editor's "Add from device" tool: a Pexels or Unsplash search lists the
 * content server's photos; a picked photo is downloaded and added to the collage.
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
    }

    @Test
    fun unsplashSearchPicksADownloadedPhoto() = inEditor(compose) { _, user ->
        user.openSource("Unsplash")
        user.searchAndPick("square", 1)
    }
}
