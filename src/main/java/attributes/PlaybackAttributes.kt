package attributes

/** media3's AudioAttributes under an invented name. */
typealias PlaybackAttributes = androidx.media3.common.AudioAttributes
