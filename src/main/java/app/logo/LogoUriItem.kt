package app.logo

import android.net.Uri

/** A logo picked from the device by its [uri] (not yet saved as a file). */
data class LogoUriItem(val uri: Uri)
