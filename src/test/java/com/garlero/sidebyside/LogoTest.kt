package com.garlero.sidebyside

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.stage.StageView2
import app.watermark.WatermarkIconView
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import resource.BitmapElement

/** The editor's logo (an image the user picks, cut to a shape) and its social watermark; drawn pixels are read. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogoTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<SideBySideApp>()

    private val editor: OddyEditorVM get() = Phone.editorVM

    /** ADD's buttons scroll sideways: the logo's (labelled "Preview") lies past the screen's edge. */
    private fun openAddButton(user: User, text: String) {
        user.tap("ADD")
        compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performScrollTo().performClick()
        user.settle()
    }

    /** ADD's logo from the gallery: the device's picker answers with a red square; the editor shows it in its frame. */
    private fun pickLogo(scenario: ActivityScenario<MainActivity>, user: User) {
        val red = File(app.cacheDir, "red.png")
        red.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        openAddButton(user, "Preview")
        user.tap("Choose from gallery")
        scenario.onActivity { activity ->
            val request = shadowOf(activity).peekNextStartedActivityForResult()
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(red)))
        }
        user.awaitUntil { compose.onAllNodes(hasContentDescription("Continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun makeLogo(user: User): BitmapElement {
        user.tap("Continue")
        user.awaitUntil { editor.blackCanvasState.value.elements.any { it is BitmapElement } }
        return editor.blackCanvasState.value.elements.filterIsInstance<BitmapElement>().single()
    }

    /** ADD's watermark for Instagram with a typed handle; the text screen's done is "Continue" or (the full text screen) "done". */
    private fun addWatermark(user: User) {
        openAddButton(user, "Watermark")
        user.tap("Instagram")
        user.awaitUntil { user.visibleTexts().any { it == "Continue" || it == "[done]" } }
        user.type("@myhandle")
        user.tap(if ("Continue" in user.visibleTexts()) "Continue" else "done")
    }

    @Test
    fun aPickedImageIsCutToTheShapeAndPlacedWithItsOpacity() = Phone.inEditor(compose) { scenario, user ->
        pickLogo(scenario, user)
        compose.onAllNodes(isToggleable())[0].performClick() // the circle
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(50f) }
        val logo = makeLogo(user)
        assertEquals("logo", logo.metaData["type"])
        assertTrue(logo.path!!.startsWith(File(app.filesDir, "logo_").path))
        val image = File(logo.path!!).inputStream().use { BitmapFactory.decodeStream(it) }
        // Outside the circle nothing; inside, the red image at half opacity.
        assertEquals(0, Color.alpha(image.getPixel(0, 0)))
        assertEquals(127, Color.alpha(image.getPixel(image.width / 2, image.height / 2)))
        assertEquals(255, Color.red(image.getPixel(image.width / 2, image.height / 2)))
    }

    @Test
    fun aSocialWatermarkIsTheNetworksIconNextToTheTypedHandle() = Phone.inEditor(compose) { scenario, user ->
        addWatermark(user)
        val stage = editor.blackCanvasState.value
        val watermark = stage.elements.filterIsInstance<WatermarkIconView>().single()
        assertEquals(R.drawable.ic_watermark_instagram, watermark.iconRes)
        assertEquals("@myhandle", watermark.stageLabel.text)
        // The editor's stage view draws it: inside the selection frame the icon, tinted as the
        // handle, left of the handle.
        var view: StageView2? = null
        fun walk(v: View) {
            if (v is StageView2 && v.stage === stage) view = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        scenario.onActivity { walk(it.window.decorView) }
        // At 800 pixels across, whatever the view's size on this screen.
        val k = 800f / view!!.width
        val image = Bitmap.createBitmap(800, (view!!.height * k).toInt(), Bitmap.Config.ARGB_8888)
        scenario.onActivity { view!!.draw(Canvas(image).apply { scale(k, k) }) }
        val framed = stage.selected!!
        val frame = RectF().also { framed.getBounds(it) }
        val iconWidth = RectF().also { watermark.rowChildren[0].getBounds(it) }.width()
        fun drawn(from: Float, to: Float) = (0 until image.width).any { x ->
            (0 until image.height).any { y ->
                val at = framed.mapToLocal(x * stage.viewWidth / image.width, y * stage.viewHeight / image.height)
                frame.contains(at.x, at.y) && at.x - frame.left in from..to &&
                    image.getPixel(x, y) == watermark.stageLabel.fillStyle.color
            }
        }
        assertTrue(drawn(0f, iconWidth))
        assertTrue(drawn(iconWidth, frame.width()))
    }

    /** Back to the projects (the editor saves), and the project opened again, until its elements stage holds each of [kinds]. */
    private fun reopen(scenario: ActivityScenario<MainActivity>, user: User, vararg kinds: Class<*>) {
        val stage = editor.blackCanvasState.value
        val id = editor.project.value.id
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The list shows the project before the editor's save has ended; it is opened once the saved stage holds them.
        fun saved() = runBlocking { editor.projectStore.findById(id).first() }?.stageElements?.elements
        user.awaitUntil { "Project #1" in user.visibleTexts() && saved()?.let { kinds.all { kind -> it.any(kind::isInstance) } } == true }
        user.tap("Project #1")
        user.awaitUntil { editor.blackCanvasState.value.let { it !== stage && kinds.all { kind -> it.elements.any(kind::isInstance) } } }
        assertNotSame(stage, editor.blackCanvasState.value)
    }

    @Test
    fun theLogoAndTheWatermarkReadBackWithTheProject() = Phone.inEditor(compose) { scenario, user ->
        pickLogo(scenario, user)
        val path = makeLogo(user).path
        reopen(scenario, user, BitmapElement::class.java)
        addWatermark(user)
        reopen(scenario, user, WatermarkIconView::class.java, BitmapElement::class.java)
        val elements = editor.blackCanvasState.value.elements
        assertEquals(path, elements.filterIsInstance<BitmapElement>().single().path)
        val watermark = elements.filterIsInstance<WatermarkIconView>().single()
        assertEquals(R.drawable.ic_watermark_instagram, watermark.iconRes)
        assertEquals("@myhandle", watermark.stageLabel.text)
    }
}
