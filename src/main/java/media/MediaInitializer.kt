package media

import android.media.MediaMetadataRetriever

/** Points a MediaMetadataRetriever at the data of a video to decode frames from. */
interface MediaInitializer {
    fun initialize(retriever: MediaMetadataRetriever, data: Any?)
}
