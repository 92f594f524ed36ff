/*
 * Opens the editor of a two-photo collage, taps a cell to select it and drives each cell tool,
 * then checks the collage element and its drawers in the editor view model. Helpers find a single
 * Android view by type, send synthetic touch sequences to the window, tap the white canvas stage
 * at a fraction of its width, and click Compose tools or set sliders through semantics actions.
 * Photo 0 is the left cell and photo 1 the right one, so a tap at 0.25 of the width selects the
 * first and a tap at 0.75 selects the second. The last test also saves, reads the project back
 * from the store and reopens it.
 */
package com.garlero.sidebyside

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import app.collage.CollageElement
import app.stage.StageView2
import app.zoom.ZoomImageView
import collage.BasicRectCollageNode
import collage.CollageNodeDrawer
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.Phone.inEditor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The tools of a selected collage cell, from the editor of a project made from two photos. */
@RunWith(RobolectricTestRunner::class)
class CellToolsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * These getters are read on each use, so they follow the current view model and collage, and
     * collage throws if no collage is loaded.
     */
    private val editorVM get() = Phone.editorVM
    private val collage get() = editorVM.collageState.value!!
    private fun photo(index: Int) = collage.drawers[index] as CollageNodeDrawer
    /**
     * The nine matrix values are copied out so that matrices can be compared with a tolerance.
     */
    private fun Matrix.values() = FloatArray(9).also { getValues(it) }

    /** The view of [type] on the screen that [which] accepts. */
    private fun <T : View> ActivityScenario<MainActivity>.find(type: Class<T>, which: (T) -> Boolean = { true }): T {
        // The search goes breadth first over the window's tree, and single() fails unless exactly
        // one view matches.
        val found = ArrayList<T>()
        onActivity { activity ->
            val views = arrayListOf<View>(activity.window.decorView)
            while (views.isNotEmpty()) {
                val v = views.removeAt(0)
                if (type.isInstance(v) && which(type.cast(v)!!)) found += type.cast(v)!!
                if (v is ViewGroup) for (i in 0 until v.childCount) views += v.getChildAt(i)
            }
        }
        return found.single()
    }

    /** A finger goes down at ([fx], [fy]) of [view] (fractions of its size), moves by ([dx], [dy]) px and lifts. */
    private fun ActivityScenario<MainActivity>.touch(view: View, fx: Float, fy: Float, dx: Float = 0f, dy: Float = 0f) = onActivity { activity ->
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Points are in window coordinates, the view's position plus the given fraction of its
        // size: fx 0.5 on a 200 px view at x 100 gives 200.
        val x = at[0] + view.width * fx
        val y = at[1] + view.height * fy
        val t = SystemClock.uptimeMillis()
        val root = activity.window.decorView
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // There are four moves, 20 ms apart, each covering a quarter of the distance, so dx -20
        // moves through -5, -10, -15 and -20.
        if (dx != 0f || dy != 0f) for (step in 1..4) root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20L, MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4, 0))
        // The finger lifts at the end point 100 ms after it went down.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
    }

    /** Taps the collage stage at [fx] of its width, half way down, once the screen has drawn a frame. */
    private fun tapCell(scenario: ActivityScenario<MainActivity>, user: User, fx: Float) {
        // Drawing the whole window into a bitmap makes every view run its draw pass before the
        // touch arrives.
        scenario.onActivity { it.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) } }
        // Only the stage view showing the white canvas stage, which holds the collage, is touched.
        scenario.touch(scenario.find(StageView2::class.java) { it.stage === editorVM.whiteCanvasState.value }, fx, 0.5f)
        user.settle()
    }

    /** Taps the cell tool [name] (the tool rows scroll sideways). */
    private fun User.tool(name: String) {
        // The tool is scrolled to first, since a tool off screen in its row cannot be clicked, and
        // the first match is used.
        compose.onAllNodes(hasText(name), useUnmergedTree = true)[0].performScrollTo().performClick()
        settle()
    }

    private fun slideTo(value: Float) {
        // This sets the first slider on screen; the value is in that slider's own range, 0.5 for
        // opacity and 40 for radius.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress), useUnmergedTree = true)[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
    }

    @Test
    fun tappingACellSelectsIt() = inEditor(compose) { scenario, user ->
        tapCell(scenario, user, 0.75f)
        // A tap right of centre selects the second photo's drawer and opens the panel.
        assertSame(photo(1), collage.imageDrawer)
        assertTrue(editorVM.panelExpanded.value)
        assertTrue(user.visibleTexts().containsAll(listOf("Replace", "Swap", "Crop", "Duplicate", "Delete")))
    }

    @Test
    fun replacePutsThePhotoPickedOnTheDeviceInTheCell() = inEditor(compose) { scenario, user ->
        tapCell(scenario, user, 0.25f)
        user.tool("Replace")
        user.tap("Choose from gallery")
        scenario.onActivity { activity ->
            val request = shadowOf(activity).peekNextStartedActivityForResult()
            // The gallery request is answered as if the user picked photo 3, passed as the clip
            // data of the result.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri("", Phone.photo(3)) })
        }
        user.awaitUntil { collage.drawers.any { (it as CollageNodeDrawer).imageUrl?.contains("media/3") == true } }
        // Only the left cell, which was selected, gets the new photo.
        assertEquals(listOf(true, false), collage.drawers.map { (it as CollageNodeDrawer).imageUrl!!.contains("media/3") })
    }

    @Test
    fun mirrorReflectAndRotateTurnTheCellsPhoto() = inEditor(compose) { scenario, user ->
        tapCell(scenario, user, 0.25f)
        val cell = photo(0)
        val (cx, cy) = cell.bounds.run { centerX() to centerY() }
        // The expected matrix flips horizontally, then vertically, then turns 90 degrees, all
        // around the cell centre, in the order the tools are tapped.
        val expected = Matrix(cell.matrix).apply { postScale(-1f, 1f, cx, cy); postScale(1f, -1f, cx, cy); postRotate(90f, cx, cy) }
        listOf("Mirror", "Reflect", "Rotate").forEach { user.tool(it) }
        assertArrayEquals(expected.values(), cell.matrix.values(), 0.01f)
    }

    @Test
    fun swapExchangesTheCellsPhotosAfterItsAnimation() = inEditor(compose) { scenario, user ->
        tapCell(scenario, user, 0.25f)
        val (left, right) = photo(0) to photo(1)
        // The node under the left photo's centre is kept so that its drawer can be checked after
        // the swap.
        val leftCell = collage.rootDrawer.hitTest(left.bounds.centerX(), left.bounds.centerY()) as BasicRectCollageNode
        user.tool("Swap")
        // The main looper runs two seconds ahead so that the swap animation finishes before the
        // checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        user.settle()
        assertSame(right, leftCell.drawer)
        assertEquals(0, right.layerIndex)
        assertEquals(null, collage.activeDrawer)
    }

    @Test
    fun cropKeepsTheFramingOfTheCropView() = inEditor(compose) { scenario, user ->
        tapCell(scenario, user, 0.25f)
        val cell = photo(0)
        user.tool("Crop")
        // The main looper runs one second ahead so that the crop view is open before it is looked
        // up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        user.settle()
        val view = scenario.find(ZoomImageView::class.java)
        scenario.touch(view, 0.5f, 0.5f, dx = -20f, dy = 10f)
        user.settle()
        // The expected framing is the crop view's matrix followed by the mapping of the view's
        // rectangle onto the cell bounds.
        val framing = Matrix(view.currentMatrix).apply {
            postConcat(Matrix().apply { setRectToRect(RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()), cell.bounds, Matrix.ScaleToFit.FILL) })
        }
        // The crop view's tick (described as "Crop" too) comes before the tools.
        compose.onAllNodes(hasContentDescription("Crop"), useUnmergedTree = true)[0].performClick()
        user.settle()
        assertArrayEquals(framing.values(), cell.matrix.values(), 0.01f)
    }

    @Test
    fun radiusOpacityAndColourRestyleTheCollage() = inEditor(compose) { scenario, user ->
        tapCell(scenario, user, 0.25f)
        user.tool("Opacity")
        slideTo(0.5f)
        user.settle()
        // Opacity 0.5 of 255 is 127.5, which is stored as 127.
        assertEquals(127, collage.alpha)
        user.tool("Radius")
        slideTo(40f)
        // The radius is applied asynchronously, so the test waits for it.
        user.awaitUntil { collage.cornerRadius == 40f }
        assertEquals(40f, collage.cornerRadius)
        user.tool("Color")
        val swatches = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick), useUnmergedTree = true)
        // The colour swatches are the clickable nodes of 32 by 32, and the first one's position
        // plus 3 reaches palette entry 3.
        val first = swatches.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.width == 32f && it.boundsInRoot.height == 32f }
        swatches[first + 3].performClick()
        user.settle()
        assertEquals(app.model.ColorPalette.palettes[3].color, collage.borderStyle.color)
    }

    @Test
    fun duplicateMoveAndDeleteWorkOnTheCollageStage() = inEditor(compose) { scenario, user ->
        val stage = editorVM.whiteCanvasState.value
        val original = collage
        tapCell(scenario, user, 0.25f)
        user.tool("Duplicate")
        val copy = stage.elements.last() as CollageElement
        assertNotSame(original, copy)
        // Duplicate adds the copy above the original.
        assertEquals(listOf(original, copy), stage.elements.toList())
        user.tool("Down")
        assertEquals(listOf(copy, original), stage.elements.toList())
        // Up moves the copy back on top before Delete removes it, which leaves only the original.
        user.tool("Up")
        user.tool("Delete")
        assertEquals(listOf(original), stage.elements.toList())
    }

    @Test
    fun aLockedCollageKeepsItsCellsStill() = inEditor(compose) { scenario, user ->
        tapCell(scenario, user, 0.25f)
        val before = photo(0).matrix.values()
        // Lock comes before Rotate, so the rotate must leave the matrix untouched, and a tolerance
        // of 0 requires exact equality.
        user.tool("Lock")
        user.tool("Rotate")
        assertTrue(collage.isLocked)
        assertArrayEquals(before, photo(0).matrix.values(), 0f)
    }

    @Test
    fun saveKeepsTheCellsAndTheReopenedProjectShowsThem() = inEditor(compose) { scenario, user ->
        tapCell(scenario, user, 0.25f)
        user.tool("Mirror")
        val mirrored = photo(0).matrix.values()
        user.tool("Save")
        val id = editorVM.project.value.id
        // This reads the saved project from the store and gives the first drawer's matrix of its
        // single collage, or null while nothing is saved.
        fun saved() = runBlocking { editorVM.projectStore.findById(id).first() }?.stageCollage?.elements
            ?.filterIsInstance<CollageElement>()?.single()?.let { (it.drawers[0] as CollageNodeDrawer).matrix.values() }
        // Saving is asynchronous, so the test waits until the stored matrix equals the mirrored
        // one.
        user.awaitUntil { saved()?.contentEquals(mirrored) == true }
        assertArrayEquals(mirrored, saved(), 0f)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        user.awaitUntil { "Project #1" in user.visibleTexts() }
        user.tap("Project #1")
        // The test waits for the navigation and for both drawers to load before it compares.
        user.awaitUntil { Phone.destination(scenario) == R.id.editorFragment && editorVM.collageState.value?.drawers?.size == 2 }
        assertArrayEquals(mirrored, photo(0).matrix.values(), 0.01f)
    }
}
