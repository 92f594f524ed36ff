package app.text

import app.richtext.StyledText

/**
 * The state of a text whose shown form is made by [transforms] (each given a SnapshotScope, in
 * order): its [text] and the transformed text last computed.
 */
class ComposeState(val text: StyledText) {
    val transforms = ArrayList<(SnapshotScope) -> Unit>()
    var cachedText: StyledText? = null
}
