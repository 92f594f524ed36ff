package media

/** The size of a video (media3's VideoSize). */
typealias SizeInfo = androidx.media3.common.VideoSize
