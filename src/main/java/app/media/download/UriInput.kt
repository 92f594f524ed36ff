package app.media.download

import android.net.Uri

sealed class MediaItem{
    class UriInput(val uri: Uri): MediaItem()
    class UriOutput(val uri: Uri): MediaItem()
    class ReadyMedia(val uri: Uri, val type: MediaType, val canRetry: Boolean): MediaItem()
    class ItemsList(val items: List<MediaItem>): MediaItem()
    /**
     * When built from a url alone, uri is null and isLocal is false.
     */
    class UrlMedia(val url: String, val uri: Uri? = null, val isLocal: Boolean = false): MediaItem()
}
