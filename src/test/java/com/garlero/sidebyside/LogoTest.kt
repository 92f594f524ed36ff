package com.garlero.sidebyside

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.stagelabel.StagePathLabel
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor's logo (an image the user picks, placed on the stage) and its social watermark. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun aLogoPickedFromTheDeviceIsPlacedOnTheStage() = Phone.inEditor(compose) { scenario, user ->
        openAddButton(user, "Preview")
        user.tap("Choose from gallery")
        scenario.onActivity { activity ->
            val request = shadowOf(activity).peekNextStartedActivityForResult()
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Phone.photo(3)))
        }
        user.settle()
        assertTrue("Continue" in user.visibleTexts())
        val logo = editor.blackCanvasState.value.elements.single() as resource.BitmapElement
        assertEquals(Phone.photo(3).toString(), logo.path)
        assertEquals("logo", logo.metaData["type"])
    }

    @Test
    fun aSocialWatermarkWithTheTypedHandleStandsOnTheStage() = Phone.inEditor(compose) { _, user ->
        openAddButton(user, "Watermark")
        user.tap("Instagram")
        user.awaitUntil { "[done]" in user.visibleTexts() }
        user.type("@myhandle")
        user.tap("done")
        val label = editor.blackCanvasState.value.elements.filterIsInstance<StagePathLabel>().single()
        assertEquals("@myhandle", label.text)
    }
}
