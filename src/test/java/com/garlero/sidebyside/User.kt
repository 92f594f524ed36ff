package com.garlero.sidebyside

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.robolectric.shadows.ShadowLooper

/** What a user does on the screen: taps what shows a text, types words, reads what is shown. */
class User(private val compose: ComposeTestRule) {

    fun settle() {
        ShadowLooper.idleMainLooper()
        compose.waitForIdle()
    }

    /** Waits out the splash, which shows for a moment before it routes. */
    fun pastSplash() {
        settle()
        compose.mainClock.advanceTimeBy(3_000)
        settle()
    }

    /** Taps the first node that shows [text] (or is described by it). */
    fun tap(text: String) {
        val byText = compose.onAllNodes(hasText(text), useUnmergedTree = true)
        val nodes = if (byText.fetchSemanticsNodes().isNotEmpty()) byText
        else compose.onAllNodes(hasContentDescription(text), useUnmergedTree = true)
        check(nodes.fetchSemanticsNodes().isNotEmpty()) { "nothing shows \"$text\"; the screen shows ${visibleTexts()}" }
        nodes[0].performClick()
        settle()
    }

    /** Types [words] into the first text field. */
    fun type(words: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(words)
        settle()
    }

    /** The texts on the screen, in drawing order. */
    fun visibleTexts(): List<String> {
        val texts = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "[$it]" }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
        return texts
    }
}
