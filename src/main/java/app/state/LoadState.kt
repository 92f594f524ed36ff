package app.state

import android.net.Uri

/**
 * One step of a load or download: its status, the progress as a 0–1 fraction while loading, the
 * loaded value (a file uri for downloads) and an error message.
 */
data class LoadState(
    val status: LoadStatus,
    val progress: Float? = null,
    val value: Any? = null,
    val message: String? = null,
) {
    /** The loaded value when it is a uri, else null. */
    val uri: Uri? = value as? Uri
}
