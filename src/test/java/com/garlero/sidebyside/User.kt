package com.garlero.sidebyside

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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

    /** The nodes that show [text], or else those described by it. */
    fun showing(text: String): SemanticsNodeInteractionCollection {
        val byText = compose.onAllNodes(hasText(text), useUnmergedTree = true)
        return if (byText.fetchSemanticsNodes().isNotEmpty()) byText
        else compose.onAllNodes(hasContentDescription(text), useUnmergedTree = true)
    }

    /** Taps the [nth] node (from 0) that shows [text] (or is described by it), scrolled into view first. */
    fun tap(text: String, nth: Int = 0) {
        val nodes = showing(text)
        check(nodes.fetchSemanticsNodes().size > nth) { "nothing shows \"$text\" ${nth + 1} times; the screen shows ${visibleTexts()}" }
        val node = nodes[nth]
        if (hasAnyAncestor(hasScrollAction()).matches(node.fetchSemanticsNode())) node.performScrollTo()
        node.performClick()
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
