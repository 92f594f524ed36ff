/*
 * Each test opens, through Phone.inEditor, a project of two photos and acts through the UI with
 * the given user. It then checks the outcome on the editor's view model, read through
 * Phone.editorVM.
 */
package com.garlero.sidebyside

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.performClick
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor of a project made from two photos: its collage, layout templates and aspect ratios. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val editorVM: OddyEditorVM get() = Phone.editorVM

    @Test
    fun theEditorShowsTheCollageOfTwoPhotos() = Phone.inEditor(compose) { _, user ->
        assertTrue(user.visibleTexts().containsAll(listOf("Editor", "[LAYOUT]", "[SETTINGS]", "[ADD]", "[MUSIC]")))
        assertEquals(2, editorVM.collageState.value!!.drawers.size)
    }

    @Test
    fun anotherLayoutTemplateGoesToTheCollage() = Phone.inEditor(compose) { _, user ->
        compose.onAllNodes(hasScrollAction())[0].onChildren()[1].performClick()
        user.settle()
        // The first scrollable node's second child is the second layout template. Picking it must
        // make layoutList[1] the selected style, and the collage must hold that same layout
        // object.
        assertEquals(editorVM.layoutList[1], editorVM.layoutStyleState.value)
        assertSame(editorVM.layoutList[1].collageLayout, editorVM.collageState.value!!.layout)
    }

    @Test
    fun anotherAspectRatioResizesTheCollage() = Phone.inEditor(compose) { _, user ->
        user.tap("RATIO")
        user.tap("16:9")
        val ratio = editorVM.ratioState.value
        assertEquals("16:9", ratio.title)
        // The collage bounds must keep the chosen resolution's width-to-height proportion within
        // 0.01. That tolerance absorbs integer rounding in the bounds.
        assertEquals(ratio.resolution.width.toFloat() / ratio.resolution.height, editorVM.collageState.value!!.bounds.run { width() / height() }, 0.01f)
    }
}
