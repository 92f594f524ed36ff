package com.garlero.sidebyside

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.model.ColorPalette
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.ui.editor.EditorFragment
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.StageGifElement

/** The editor's background (colour, gradient, server image, kept on reopening) and its static and GIF stickers. */
@RunWith(RobolectricTestRunner::class)
class BackgroundsStickersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The editor's view model as the editor screen holds it. */
    private fun editorVM(scenario: ActivityScenario<MainActivity>): OddyEditorVM {
        var vm: OddyEditorVM? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            val editor = host.childFragmentManager.fragments.first { f -> f is EditorFragment }
            vm = EditorFragment::class.java.getDeclaredMethod("getEditorVM").apply { isAccessible = true }.invoke(editor) as OddyEditorVM
        }
        return vm!!
    }

    /** The colour swatches show no text: they are the clickable 44dp circles. */
    private fun tapSwatch(scenario: ActivityScenario<MainActivity>, user: User, index: Int) {
        var density = 1f
        scenario.onActivity { density = it.resources.displayMetrics.density }
        val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val swatches = nodes.fetchSemanticsNodes().withIndex().filter { (_, n) -> Math.abs(n.size.width - 44 * density) < 1f }
        nodes[swatches[index].index].performClick()
        user.settle()
    }

    /** Taps the last node showing [text] (the settings tab, the mode menu and the panel all say "Background"). */
    private fun tapLast(user: User, text: String) {
        val nodes = compose.onAllNodes(hasText(text), useUnmergedTree = true)
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
        user.settle()
    }

    private fun backgroundMode(user: User, mode: String) {
        user.tap("SETTINGS")
        user.tap("background mode")
        tapLast(user, mode)
    }

    /** Opens the content server's backgrounds and picks image [index] of the "Warm" category. */
    private fun pickServerBackground(user: User, index: Int) {
        backgroundMode(user, "Background")
        tapLast(user, "Background")
        user.awaitUntil { compose.onAllNodes(hasContentDescription("Warm")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasContentDescription("Warm"))[index].performClick()
        user.settle()
    }

    private fun gridOnScreen(scenario: ActivityScenario<MainActivity>): SmartGridRecyclerView? {
        var found: SmartGridRecyclerView? = null
        fun walk(v: View) {
            if (v is SmartGridRecyclerView) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        scenario.onActivity { walk(it.window.decorView) }
        return found
    }

    @Test
    fun aPickedColourBecomesTheBackground() = Phone.inEditor(compose) { scenario, user ->
        user.tap("SETTINGS")
        tapSwatch(scenario, user, 1)
        val color = editorVM(scenario).colorState.value as ColorPalette
        assertEquals(ColorPalette.palettes.filter { !it.isGradient() }[1].color, color.color)
        assertNull(color.toColor)
    }

    @Test
    fun aPickedGradientBecomesTheBackground() = Phone.inEditor(compose) { scenario, user ->
        backgroundMode(user, "Gradients")
        tapSwatch(scenario, user, 0)
        val gradient = ColorPalette.palettes.first { it.isGradient() }
        val color = editorVM(scenario).colorState.value as ColorPalette
        assertEquals(gradient.color, color.color)
        assertEquals(gradient.toColor, color.toColor)
    }

    @Test
    fun aServerBackgroundGoesBehindTheCells() = Phone.inEditor(compose) { scenario, user ->
        pickServerBackground(user, 1)
        val vm = editorVM(scenario)
        assertTrue(vm.backgroundUrlState.value!!.endsWith("/files/bg-orange-square.png"))
        user.awaitUntil { vm.collageState.value?.imageDrawable != null }
        assertNotNull(vm.collageState.value?.imageDrawable)
        assertTrue("[SETTINGS]" in user.visibleTexts())
    }

    @Test
    fun aGifFoundBySearchIsPlacedOnTheStage() = Phone.inEditor(compose) { scenario, user ->
        user.tap("ADD")
        user.tap("New: GIF")
        user.type("pattern")
        user.awaitUntil { (gridOnScreen(scenario)?.childCount ?: 0) > 0 }
        val grid = gridOnScreen(scenario)!!
        assertEquals(1, grid.childCount)
        scenario.onActivity { grid.getChildAt(0).performClick() }
        val stage = editorVM(scenario).blackCanvasState.value
        user.awaitUntil { stage.elements.isNotEmpty() }
        val gif = stage.elements.single() as StageGifElement
        assertEquals("GIF8", File(gif.path!!).readBytes().copyOf(4).toString(Charsets.US_ASCII))
        assertTrue("Delete" in user.visibleTexts())
    }

    @Test
    fun aStickerPickedFromACategoryIsPlacedOnTheStage() = Phone.inEditor(compose) { scenario, user ->
        user.tap("ADD")
        user.tap("Stickers")
        user.awaitUntil { "Outlines" in user.visibleTexts() }
        user.tap("Shapes")
        user.awaitUntil { "[102]" in user.visibleTexts() }
        user.tap("102")
        val stage = editorVM(scenario).blackCanvasState.value
        user.awaitUntil { stage.elements.isNotEmpty() }
        val sticker = stage.elements.single() as resource.BitmapElement
        assertTrue(sticker.path!!.endsWith("/files/sticker-blue-square.png"))
    }

    /** A project keeps its background image (the fill has no column: a reopened project has none). */
    @Test
    fun theBackgroundImageSurvivesReopeningTheProject() = Phone.inEditor(compose) { scenario, user ->
        pickServerBackground(user, 0)
        val picked = editorVM(scenario).backgroundUrlState.value!!
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        user.awaitUntil { "Project #1" in user.visibleTexts() }
        user.tap("Project #1")
        user.awaitUntil { Phone.destination(scenario) == R.id.editorFragment && editorVM(scenario).backgroundUrlState.value != null }
        assertEquals(picked, editorVM(scenario).backgroundUrlState.value)
    }
}
