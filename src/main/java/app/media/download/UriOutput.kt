/*
 * A MediaItem carrying one Uri; fetchMediaToTempFile sends these.
 */
package app.media.download

import android.net.Uri

class UriOutput(@JvmField val uri: Uri) : MediaItem()
