package app.photopicker

import app.media.download.EmptyMediaItem
import app.media.download.MediaItem

// The key "null" marks an empty slot.
data class MediaItemWrapper(val key:String = "null",
                                                                                val resource:MediaItem = EmptyMediaItem.INSTANCE
)
