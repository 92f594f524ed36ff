/*
 * A MediaItem for a url with an optional Uri; isLocal defaults false.
 */
package app.media.download

import android.net.Uri

class UrlMedia(val url: String, @JvmField val uri: Uri? = null, val isLocal: Boolean = false) : MediaItem()
