package com.garlero.sidebyside

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.model.ColorPalette
import app.stagelabel.StagePathLabel
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Texts in the editor: add one with the typed words in the content server's font, colour it. */
@RunWith(RobolectricTestRunner::class)
class TextTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<SideBySideApp>()

    private val editor: OddyEditorVM get() = Phone.editorVM

    private val labels get() = editor.blackCanvasState.value.elements.filterIsInstance<StagePathLabel>()

    /** ADD, then the text tool (its button is labelled with the font size string), words, Continue. */
    private fun addText(user: User, words: String) {
        user.tap("ADD")
        user.tap(app.getString(R.string.font_size))
        user.awaitUntil { "Continue" in user.visibleTexts() }
        user.type(words)
        user.tap("Continue")
    }

    @Test
    fun anAddedTextStandsOnTheStageInTheServersFont() = Phone.inEditor(compose) { _, user ->
        addText(user, "Hello there")
        val label = labels.single()
        assertEquals("Hello there", label.text)
        // The new text takes the first font of the content server, downloaded into the app's files.
        val font = File(label.fontFamily)
        assertEquals(app.filesDir, font.parentFile)
        assertTrue(font.length() > 0)
        assertTrue("Edit" in user.visibleTexts())
    }

    @Test
    fun theColourToolPaintsTheSelectedText() = Phone.inEditor(compose) { _, user ->
        addText(user, "Red words")
        user.tap("Color")
        // The palette's swatches show no text: round 30 dp boxes in a row.
        val swatches = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val index = swatches.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.width == 30f && it.boundsInRoot.height == 30f }
        swatches[index + 3].performClick()
        user.awaitUntil { labels.single().fillStyle.color == ColorPalette.palettes[3].color }
        assertEquals(ColorPalette.palettes[3].color, labels.single().fillPaint.color)
    }
}
