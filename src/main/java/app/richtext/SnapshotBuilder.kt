/*
 * Wraps one AnnotatedString.Builder: appended texts accumulate in order, and build returns them
 * joined with their styles.
 */
package app.richtext

import androidx.compose.ui.text.AnnotatedString

/** Builds styled text (Compose's AnnotatedString.Builder). */
class SnapshotBuilder {
    val builder = AnnotatedString.Builder()

    fun append(text: AnnotatedString) {
        builder.append(text)
    }

    fun build(): AnnotatedString = builder.toAnnotatedString()
}
