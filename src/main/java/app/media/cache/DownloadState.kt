package app.media.cache

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The state of one download as the screens observe it: whether it has failed. */
class DownloadState {
    var failed: Boolean by mutableStateOf(false)
}
