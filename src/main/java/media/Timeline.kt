package media

/** media3's Timeline under an invented package name. */
typealias Timeline = androidx.media3.common.Timeline
