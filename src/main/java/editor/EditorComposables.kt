package editor

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** The result screen's button contents. */
object EditorComposables {
    /** Save to gallery: the download icon and label. */
    @JvmField
    val saveButtonContent: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) { with(EditorButtonContent()) { saveContent() } }
    }

    /** Share: the share icon. */
    @JvmField
    val shareButtonContent: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) { with(EditorButtonContent()) { invoke() } }
    }

    /** Action index: 0 is save, any other share. */
    @JvmField
    val itemContent: @Composable (Int) -> Unit = { index ->
        if (index == 0) saveButtonContent() else shareButtonContent()
    }

    /** Action index in the other order: 0 is share, any other save. */
    @JvmField
    val alternateItemContent: @Composable (Int) -> Unit = { index ->
        if (index == 0) shareButtonContent() else saveButtonContent()
    }
}
