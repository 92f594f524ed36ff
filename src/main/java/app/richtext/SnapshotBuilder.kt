package app.richtext

import androidx.compose.ui.text.AnnotatedString

/** Builds styled text (Compose's AnnotatedString.Builder). */
class SnapshotBuilder {
    val builder = AnnotatedString.Builder()

    fun append(text: StyledText) {
        builder.append(text)
    }

    fun build(): StyledText = builder.toAnnotatedString()
}
