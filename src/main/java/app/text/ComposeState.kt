package app.text

import androidx.compose.ui.text.AnnotatedString

/**
 * The state of a text whose shown form is made by [transforms] (each given a SnapshotScope, in
 * order): its [text] and the transformed text last computed.
 */
class ComposeState(val text: AnnotatedString) {
    val transforms = ArrayList<(SnapshotScope) -> Unit>()
    var cachedText: AnnotatedString? = null
}
