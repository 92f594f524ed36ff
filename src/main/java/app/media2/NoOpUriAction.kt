package app.media2

import android.net.Uri
import androidx.compose.runtime.Composable

/**
 * Image slot content that draws nothing for the given URI.
 */
val NoOpUriAction: @Composable (Uri) -> Unit = { }
