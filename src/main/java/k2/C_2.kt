package k2

/** R8 name of androidx.media3.common.MediaItem. */
typealias C_2 = androidx.media3.common.MediaItem
