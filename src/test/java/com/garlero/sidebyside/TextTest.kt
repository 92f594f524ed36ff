package com.garlero.sidebyside

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.ColorPalette
import app.stagelabel.StagePathLabel
import app.valrorix.brushModels
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.textedit.TextEditVM
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import resource.BitmapElement

/**
 * Texts in the editor: the text screen adds one with the typed words in the content server's font
 * and styles it (font, colours, stroke, shadow, spacing, alignment, path shape, template); paste,
 * edit, delete, and the text read back from the saved project.
 */
@RunWith(RobolectricTestRunner::class)
class TextTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<SideBySideApp>()

    private val editor: OddyEditorVM get() = Phone.editorVM

    private val labels get() = editor.blackCanvasState.value.elements.filterIsInstance<StagePathLabel>()

    /** ADD, then the text tool, and the words typed on the text screen. */
    private fun typeText(user: User, words: String) {
        user.tap("ADD")
        user.tap("Art words")
        user.awaitUntil { "[done]" in user.visibleTexts() }
        user.type(words)
    }

    private fun addText(user: User, words: String) {
        typeText(user, words)
        user.tap("done")
    }

    /**
     * The text screen with [words] typed; the phone's keyboard showed and hid, which gives the tool
     * panel below the text its height (the keyboard's).
     */
    private fun openText(scenario: ActivityScenario<MainActivity>, user: User, words: String) {
        typeText(user, words)
        for (height in listOf(150, 0)) {
            val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, height)).build()
            composeView(scenario) { ViewCompat.dispatchApplyWindowInsets(it, insets) }
            user.settle()
        }
    }

    /** Runs [action] on the activity's compose view. */
    private fun composeView(scenario: ActivityScenario<MainActivity>, action: (View) -> Unit) = scenario.onActivity {
        fun walk(view: View) {
            if (view.javaClass.simpleName == "AndroidComposeView") action(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(it.window.decorView)
    }

    /** The label that the open text screen edits (the text view model's selected label). */
    private fun edited(scenario: ActivityScenario<MainActivity>): StagePathLabel? {
        var label: StagePathLabel? = null
        composeView(scenario) { label = ViewModelProvider(it.findViewTreeViewModelStoreOwner()!!)[TextEditVM::class.java].selectedLabelFlow.value }
        return label
    }

    /** Taps the palette swatch [index] (swatches show no text: round 30 dp boxes in a row). */
    private fun swatch(index: Int) {
        val swatches = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        swatches[swatches.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.width == 30f && it.boundsInRoot.height == 30f } + index].performClick()
    }

    /** Taps the tab or button [title] of the text screen's tools, scrolled into view. */
    private fun press(user: User, title: String) {
        compose.onNode(hasText(title) and hasClickAction()).performScrollTo().performClick()
        user.settle()
    }

    /** Moves the slider [index] of the open panel to [value]. */
    private fun slide(user: User, index: Int, value: Float) {
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[index]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
        user.settle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAddedTextStandsOnTheStageInTheServersFont() = Phone.inEditor(compose) { _, user ->
        typeText(user, "Hello there, Side by Side writes")
        // The words wrap: the second line starts below the first line's letters (its baseline and
        // the font's descent).
        val layouts = ArrayList<TextLayoutResult>()
        compose.onAllNodes(hasSetTextAction())[0].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        val descent = Paint().apply { textSize = with(layouts[0].layoutInput.density) { layouts[0].layoutInput.style.fontSize.toPx() } }.fontMetrics.descent
        assertTrue(layouts[0].getLineTop(1) >= layouts[0].getLineBaseline(0) + descent)
        user.tap("done")
        val label = labels.single()
        assertEquals("Hello there, Side by Side writes", label.text)
        // The new text takes a font of the content server, downloaded into the app's files (of the
        // test that stored the text style first: the style's store lives as long as the process).
        val font = File(label.fontFamily)
        assertEquals(app.filesDir.name, font.parentFile.name)
        assertTrue(font.length() > 0)
        assertTrue("Edit" in user.visibleTexts())
    }

    @Test
    fun theColourToolPaintsTheSelectedText() = Phone.inEditor(compose) { _, user ->
        addText(user, "Red words")
        user.tap("Color")
        swatch(3)
        user.awaitUntil { labels.single().fillStyle.color == ColorPalette.palettes[3].color }
        assertEquals(ColorPalette.palettes[3].color, labels.single().fillPaint.color)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFontOfTheServerIsDownloadedAndDrawsTheText() = Phone.inEditor(compose) { scenario, user ->
        openText(scenario, user, "Mono")
        press(user, "My fonts")
        user.awaitUntil { "Mono Oblique" in user.visibleTexts() }
        user.tap("Mono Oblique")
        user.awaitUntil { File(edited(scenario)?.fontFamily ?: "").name.startsWith("font_2") }
        // The word stands on one line: the field is made the word's own width, all of it the text's.
        val layouts = ArrayList<TextLayoutResult>()
        compose.onAllNodes(hasSetTextAction())[0].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertEquals(1, layouts[0].lineCount)
        // A premium font stays locked for a user without premium.
        user.tap("Serif Bold")
        user.tap("done")
        val font = File(labels.single().fontFamily)
        assertEquals("font_2", font.nameWithoutExtension)
        assertTrue(font.length() > 0)
    }

    @Test
    fun colourStrokeAndShadowStyleTheText() = Phone.inEditor(compose) { scenario, user ->
        openText(scenario, user, "Styled")
        press(user, "Colors")
        swatch(3)
        press(user, "Stroke")
        swatch(2)
        slide(user, 0, 1f)
        slide(user, 1, 6f)
        press(user, "Shadow")
        swatch(4)
        slide(user, 0, 1f)
        slide(user, 1, 5f)
        slide(user, 2, 10f)
        slide(user, 3, 90f)
        user.tap("done")
        val label = labels.single()
        assertEquals(ColorPalette.palettes[3].color, label.fillStyle.color)
        assertEquals(ColorPalette.palettes[2].color, label.strokeStyle.color)
        assertEquals(6f, label.strokeWidth)
        // The shadow: its blur, and an offset 10 long at 90 degrees.
        assertEquals(ColorPalette.palettes[4].color, label.shadow.color)
        assertEquals(5f, label.shadow.radius)
        assertEquals(0f, label.shadow.offsetX, 0.01f)
        assertEquals(10f, Math.abs(label.shadow.offsetY), 0.01f)
    }

    @Test
    fun spacingAndAlignmentLayOutTheText() = Phone.inEditor(compose) { scenario, user ->
        openText(scenario, user, "Spaced")
        press(user, "Spacing")
        slide(user, 0, 0.2f)
        slide(user, 1, 40f)
        press(user, "RIGHT")
        user.tap("done")
        val label = labels.single()
        assertEquals(0.2f, label.letterSpacing, 0.001f)
        assertEquals(40, label.lineSpacing)
        assertEquals(Paint.Align.RIGHT, label.textAlign)
    }

    /** Bends the text on the open text screen along the first shape, the heart. */
    private fun bendAlongTheHeart(user: User) {
        press(user, "Bend")
        // The shapes follow the "Custom" chip in the row; the heart comes first.
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { "Custom" in it.config.toString() } + 1].performClick()
    }

    @Test
    fun aPathShapeBendsTheText() = Phone.inEditor(compose) { scenario, user ->
        openText(scenario, user, "Round")
        bendAlongTheHeart(user)
        user.tap("done")
        assertEquals(brushModels[1].svgPathStr, labels.single().pathData)
    }

    @Test
    fun aBentTextEmptiedOnTheTextScreenStillDraws() = Phone.inEditor(compose) { scenario, user ->
        openText(scenario, user, "Round")
        bendAlongTheHeart(user)
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        user.settle()
        val label = edited(scenario)!!
        assertEquals("", label.text)
        // Drawn off the main thread, so that a drawing that never ends fails the test instead of holding it.
        val drawing = Thread { label.drawContent(Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)), 0) }
            .apply { isDaemon = true; start(); join(5000) }
        assertFalse(drawing.isAlive)
    }

    @Test
    fun aStyleTemplateAppliesItsPreset() = Phone.inEditor(compose) { scenario, user ->
        openText(scenario, user, "Outlined")
        press(user, "Templates")
        // The fifth template: white words outlined 3 px in black.
        compose.onAllNodes(hasText("Aa"))[4].performClick()
        user.settle()
        user.tap("done")
        val label = labels.single()
        assertEquals(-1, label.fillStyle.color)
        assertEquals(-16777216, label.strokeStyle.color)
        assertEquals(3f, label.strokeWidth)
    }

    @Test
    fun anImageOnTheClipboardIsPastedOntoTheStage() = Phone.inEditor(compose) { scenario, user ->
        openText(scenario, user, "Paste")
        scenario.onActivity {
            (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newRawUri("", Phone.photo(3)))
        }
        user.settle()
        user.tap("3")
        val image = editor.blackCanvasState.value.elements.single() as BitmapElement
        assertEquals(Phone.photo(3).toString(), image.path)
        assertFalse("[done]" in user.visibleTexts())
    }

    @Test
    fun anEditedTextSurvivesSavingAndADeletedOneIsGone() = Phone.inEditor(compose) { scenario, user ->
        addText(user, "Dropped")
        user.tap("Delete")
        assertEquals(0, labels.size)
        addText(user, "Kept")
        user.tap("Edit")
        user.awaitUntil { "[done]" in user.visibleTexts() }
        user.type(" words")
        user.tap("done")
        assertEquals("Kept words", labels.single().text)
        val font = labels.single().fontFamily
        // Back to the projects, and the project opened again reads the text back.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        user.awaitUntil { "Project #1" in user.visibleTexts() }
        user.tap("Project #1")
        user.awaitUntil { Phone.destination(scenario) == R.id.editorFragment && labels.isNotEmpty() }
        assertEquals("Kept words", labels.single().text)
        assertEquals(font, labels.single().fontFamily)
    }
}
