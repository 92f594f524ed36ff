/*
 * Drives the editor through a Robolectric phone session and checks the view model behind each
 * step: solid and gradient backgrounds picked from swatches, a server background image that
 * survives reopening the project, GIF and sticker placement, and the ordering and tinting of
 * sticker categories. Helpers find Compose nodes by text, size or description, and they walk the
 * Android view tree for views that are not Compose. The editor view model is reached through the
 * editor fragment on each call. GifMovie shadows android.graphics.Movie so that a placed GIF
 * really advances its frames, and it is switched on only in the test that checks playback.
 */
package com.garlero.sidebyside

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.stage.StageView2
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.model.ColorPalette
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.ui.editor.EditorFragment
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO
import javax.imageio.metadata.IIOMetadataNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import resource.StageGifElement

/** The editor's background (colour, gradient, server image, kept on reopening) and its static and GIF stickers. */
@RunWith(RobolectricTestRunner::class)
class BackgroundsStickersTest {
    /**
     * An empty rule starts no activity of its own; it finds the compositions of the activity that
     * the scenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The editor's view model as the editor screen holds it. */
    private fun editorVM(scenario: ActivityScenario<MainActivity>): OddyEditorVM {
        // The lookup runs inside onActivity, on the main thread, and the value is carried out
        // through this variable.
        var vm: OddyEditorVM? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            // first throws if no EditorFragment is shown, so callers must already be in the
            // editor.
            val editor = host.childFragmentManager.fragments.first { f -> f is EditorFragment }
            // isAccessible lets the reflective call reach the getter whatever its visibility.
            vm = EditorFragment::class.java.getDeclaredMethod("getEditorVM").apply { isAccessible = true }.invoke(editor) as OddyEditorVM
        }
        return vm!!
    }

    /** The colour swatches show no text: they are the clickable 44dp circles. */
    private fun tapSwatch(scenario: ActivityScenario<MainActivity>, user: User, index: Int, size: Int = 44) {
        // The density stays 1 until it is read from the activity's display metrics.
        var density = 1f
        scenario.onActivity { density = it.resources.displayMetrics.density }
        val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        // Node sizes are in pixels, so the dp size is scaled by density: at density 2 a 44dp
        // swatch is 88 px wide, and nodes within 1 px of that count as swatches.
        val swatches = nodes.fetchSemanticsNodes().withIndex().filter { (_, n) -> Math.abs(n.size.width - size * density) < 1f }
        // index counts swatches only, in semantics order, and withIndex maps it back to its
        // position among all clickable nodes.
        nodes[swatches[index].index].performClick()
        user.settle()
    }

    /** Taps the last node showing [text] (the settings tab, the mode menu and the panel all say "Background"). */
    private fun tapLast(user: User, text: String) {
        val nodes = compose.onAllNodes(hasText(text), useUnmergedTree = true)
        // The last match is taken, so of the three Background nodes the panel's entry is clicked;
        // with no match the index is -1 and the lookup fails.
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
        user.settle()
    }

    private fun backgroundMode(user: User, mode: String) {
        // Each tap reveals the next control, so settings, then the mode menu, then the mode entry
        // must come in this order.
        user.tap("SETTINGS")
        user.tap("background mode")
        tapLast(user, mode)
    }

    /** Opens the content server's backgrounds and picks image [index] of the "Warm" category. */
    private fun pickServerBackground(user: User, index: Int) {
        backgroundMode(user, "Background")
        tapLast(user, "Background")
        // Server thumbnails load asynchronously, so the test waits until at least one Warm node
        // exists before indexing into them.
        user.awaitUntil { compose.onAllNodes(hasContentDescription("Warm")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasContentDescription("Warm"))[index].performClick()
        user.settle()
    }

    private fun gridOnScreen(scenario: ActivityScenario<MainActivity>): SmartGridRecyclerView? {
        // The search covers the whole tree depth first; if several grids exist, the last one
        // visited wins.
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
        // Index 1 counts solid palettes only, matching the swatch order of the solid mode, and a
        // null toColor marks a plain colour.
        assertEquals(ColorPalette.palettes.filter { !it.isGradient() }[1].color, color.color)
        assertNull(color.toColor)
    }

    @Test
    fun aPickedGradientBecomesTheBackground() = Phone.inEditor(compose) { scenario, user ->
        backgroundMode(user, "Gradients")
        tapSwatch(scenario, user, 0)
        // The first gradient palette matches swatch 0 in gradient mode, and both of its ends must
        // be copied.
        val gradient = ColorPalette.palettes.first { it.isGradient() }
        val color = editorVM(scenario).colorState.value as ColorPalette
        assertEquals(gradient.color, color.color)
        assertEquals(gradient.toColor, color.toColor)
    }

    @Test
    fun aServerBackgroundGoesBehindTheCells() = Phone.inEditor(compose) { scenario, user ->
        pickServerBackground(user, 1)
        val vm = editorVM(scenario)
        // Picture 1 of the category is expected to be the orange square served from the test
        // server's files path.
        assertTrue(vm.backgroundUrlState.value!!.endsWith("/files/bg-orange-square.png"))
        // The drawable is set only after the download finishes, so the test waits for it.
        user.awaitUntil { vm.collageState.value?.imageDrawable != null }
        assertNotNull(vm.collageState.value?.imageDrawable)
        assertTrue("[SETTINGS]" in user.visibleTexts())
    }

    /** Searches GIFs for "pattern" and places the one found; returns it from the stage. */
    fun placeGif(scenario: ActivityScenario<MainActivity>, user: User): StageGifElement {
        user.tap("ADD")
        user.tap("New: GIF")
        user.type("pattern")
        // The GIF search grid is a View-based list, not Compose, so it is found by walking views,
        // and its children appear only after results arrive.
        user.awaitUntil { (gridOnScreen(scenario)?.childCount ?: 0) > 0 }
        val grid = gridOnScreen(scenario)!!
        // The search for pattern must give exactly one result, so clicking child 0 places that
        // GIF.
        assertEquals(1, grid.childCount)
        scenario.onActivity { grid.getChildAt(0).performClick() }
        val stage = editorVM(scenario).blackCanvasState.value
        // Placement is asynchronous, and single() then also asserts that nothing else is on the
        // stage.
        user.awaitUntil { stage.elements.isNotEmpty() }
        return stage.elements.single() as StageGifElement
    }

    /**
     * Robolectric decodes no GIF into a Movie: this one reads the GIF's size, frame delays and
     * frames (each drawn over the one before, through the JDK's GIF reader), draws the frame of its
     * time and keeps its number.
     */
    @Implements(Movie::class)
    class GifMovie {
        /**
         * These are the per-frame delays in ms, in file order, and their sum is the duration.
         */
        private var delays = listOf<Int>()
        private var time = 0
        private var size = Pair(0, 0)
        private var frames = listOf<Bitmap>()
        /**
         * This is the index of the frame that the last draw picked: -1 before any draw or when the
         * time is past the end. The playback test reads it.
         */
        var frame = -1

        companion object {
            @JvmStatic
            @Implementation
            fun decodeFile(path: String): Movie {
                val bytes = File(path).readBytes()
                // Movie is built through its constructor that takes a long handle; the shadowed
                // methods below read only the shadow's own fields.
                val movie = Movie::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType).apply { isAccessible = true }.newInstance(1L)
                Shadow.extract<GifMovie>(movie).apply {
                    // A GIF stores its logical screen width and height little-endian at bytes 6 to
                    // 9, so the bytes 40 01 F0 00 give 320 by 240.
                    size = Pair((bytes[6].toInt() and 255) or ((bytes[7].toInt() and 255) shl 8), (bytes[8].toInt() and 255) or ((bytes[9].toInt() and 255) shl 8))
                    // Each graphic control extension starts with 21 F9 04, and its delay in
                    // hundredths of a second is at offsets 4 and 5: 0C 00 gives 12, which times 10
                    // is 120 ms.
                    delays = bytes.indices.filter { it + 5 < bytes.size && bytes[it] == 0x21.toByte() && bytes[it + 1] == 0xF9.toByte() && bytes[it + 2] == 4.toByte() }
                        .map { 10 * ((bytes[it + 4].toInt() and 255) or ((bytes[it + 5].toInt() and 255) shl 8)) }
                    frames = frames(bytes, size.first, size.second)
                }
                return movie
            }

            private fun frames(gif: ByteArray, width: Int, height: Int): List<Bitmap> = ImageIO.createImageInputStream(ByteArrayInputStream(gif)).use { input ->
                val reader = ImageIO.getImageReadersByFormatName("gif").next().apply { setInput(input) }
                // Frames are drawn onto one screen-sized image that is never cleared, so each
                // bitmap is the composite of all frames so far, each placed at its descriptor's
                // left and top offsets.
                val screen = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
                (0 until reader.getNumImages(true)).map { i ->
                    val place = (reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0") as IIOMetadataNode).getElementsByTagName("ImageDescriptor").item(0) as IIOMetadataNode
                    screen.graphics.drawImage(reader.read(i), place.getAttribute("imageLeftPosition").toInt(), place.getAttribute("imageTopPosition").toInt(), null)
                    // getRGB copies the pixels out, so later draws on the screen image leave
                    // bitmaps already made unchanged.
                    Bitmap.createBitmap(screen.getRGB(0, 0, width, height, null, 0, width), width, height, Bitmap.Config.ARGB_8888)
                }
            }
        }

        @Implementation fun width() = size.first
        @Implementation fun height() = size.second
        /**
         * With delays of 100, 100 and 100, the duration is 300 ms.
         */
        @Implementation fun duration() = delays.sum()
        @Implementation fun setTime(ms: Int): Boolean { time = ms; return true }
        @Implementation fun draw(canvas: Canvas, x: Float, y: Float) {
            var end = 0
            // A running sum finds the first frame whose end lies after the time. With delays of
            // 100, 100 and 100 and a time of 150, the ends are 100 and then 200, so the frame is
            // 1. At 300 or more nothing matches, the frame is -1 and nothing is drawn.
            frame = delays.indexOfFirst { end += it; time < end }
            frames.getOrNull(frame)?.let { canvas.drawBitmap(it, x, y, null) }
        }
    }

    @Test
    fun aGifFoundBySearchIsPlacedOnTheStage() = Phone.inEditor(compose) { scenario, user ->
        val gif = placeGif(scenario, user)
        // Every GIF file begins with the ASCII signature GIF8, so the placed file is a GIF.
        assertEquals("GIF8", File(gif.path!!).readBytes().copyOf(4).toString(Charsets.US_ASCII))
        assertTrue("Delete" in user.visibleTexts())
    }

    @Test
    fun aStickerPickedFromACategoryIsPlacedOnTheStage() = Phone.inEditor(compose) { scenario, user ->
        Phone.placeShapeSticker(user)
        val stage = editorVM(scenario).blackCanvasState.value
        user.awaitUntil { stage.elements.isNotEmpty() }
        val sticker = stage.elements.single() as resource.BitmapElement
        // The sticker is the blue square served from the test server's files path.
        assertTrue(sticker.path!!.endsWith("/files/sticker-blue-square.png"))
    }

    /** A project keeps its background image (the fill has no column: a reopened project has none). */
    @Test
    fun theBackgroundImageSurvivesReopeningTheProject() = Phone.inEditor(compose) { scenario, user ->
        pickServerBackground(user, 0)
        val picked = editorVM(scenario).backgroundUrlState.value!!
        // Back returns to the project list, where the project is listed as Project #1.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        user.awaitUntil { "Project #1" in user.visibleTexts() }
        user.tap("Project #1")
        // The test waits for both the navigation and the background URL, because the URL appears
        // only after the editor has reopened.
        user.awaitUntil { Phone.destination(scenario) == R.id.editorFragment && editorVM(scenario).backgroundUrlState.value != null }
        assertEquals(picked, editorVM(scenario).backgroundUrlState.value)
    }

    @Test
    @Config(shadows = [GifMovie::class])
    fun thePlacedGifPlaysOnTheStage() = Phone.inEditor(compose) { scenario, user ->
        val movie = Shadow.extract<GifMovie>(placeGif(scenario, user).movie)
        var view: StageView2? = null
        fun walk(v: View) {
            // Only the stage view holding the black canvas stage counts, and any other StageView2
            // is skipped.
            if (v is StageView2 && v.stage === editorVM(scenario).blackCanvasState.value) view = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        scenario.onActivity { walk(it.window.decorView) }
        fun frameDrawn(): Int {
            // Drawing the stage into an offscreen 64 by 64 bitmap makes the Movie's draw run and
            // record a frame.
            scenario.onActivity { view!!.draw(Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))) }
            return movie.frame
        }
        val first = frameDrawn()
        // A non-negative index means the movie time fell within the GIF's duration.
        assertTrue(first >= 0)
        user.awaitUntil { frameDrawn() != first } // the GIF shows each of its 8 frames for about 125 ms
        assertTrue(frameDrawn() != first)
    }

    /** Opens the sticker categories from the editor; [listed] gives their order. */
    private fun stickerCategories(user: User) {
        user.tap("ADD")
        user.tap("Stickers")
        user.awaitUntil { "Outlines" in user.visibleTexts() }
    }

    /**
     * The filter keeps screen order, so the list shows the categories' order.
     */
    private fun listed(user: User) = user.visibleTexts().filter { it == "Shapes" || it == "Outlines" }

    /** The star of a category puts it first in the list (StickerVM.sortFilters). */
    @Test
    fun aStarredCategoryComesFirst() = Phone.inEditor(compose) { scenario, user ->
        stickerCategories(user)
        // Before any star is set, Shapes is listed first.
        assertEquals(listOf("Shapes", "Outlines"), listed(user))
        user.tap("Outlines")
        compose.onNode(hasContentDescription("") and hasClickAction(), useUnmergedTree = true).performClick()
        user.settle()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Back returns to the category list, which is awaited in the starred order.
        user.awaitUntil { listed(user) == listOf("Outlines", "Shapes") }
        assertEquals(listOf("Outlines", "Shapes"), listed(user))
    }

    /** The "new" badge sorts the newest category (Outlines) first and is then gone; "Popular" sorts back. */
    @Test
    fun theNewBadgeSortsTheNewestFirst() = Phone.inEditor(compose) { _, user ->
        stickerCategories(user)
        // Tapping the badge switches the sorting to newest first.
        user.tap("New: Shapes")
        user.awaitUntil { listed(user) == listOf("Outlines", "Shapes") }
        assertEquals(listOf("Outlines", "Shapes"), listed(user))
        user.tap("Popular")
        user.awaitUntil { listed(user) == listOf("Shapes", "Outlines") }
        assertEquals(listOf("Shapes", "Outlines"), listed(user))
        // Once the badge has been used, it no longer appears.
        assertTrue("New: Shapes" !in user.visibleTexts())
    }

    /** A tint chosen in the category paints the sticker placed on the stage. */
    @Test
    fun aTintPaintsThePickedSticker() = Phone.inEditor(compose) { scenario, user ->
        stickerCategories(user)
        user.tap("Shapes")
        // The test waits until the category's stickers show, including 102, the sticker tapped
        // next.
        user.awaitUntil { "[102]" in user.visibleTexts() }
        tapSwatch(scenario, user, 3, 48) // red
        user.tap("102")
        val stage = editorVM(scenario).blackCanvasState.value
        user.awaitUntil { stage.elements.isNotEmpty() }
        // The tint picked at swatch 3 must become the filter colour of the placed sticker, palette
        // entry 3.
        assertEquals(ColorPalette.palettes[3].color, (stage.elements.single() as resource.BitmapElement).filter.color)
        assertTrue("Delete" in user.visibleTexts())
    }
}
