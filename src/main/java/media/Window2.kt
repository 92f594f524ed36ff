package media

/** media3's Timeline.Window (the window that getWindow fills) under an invented name. */
typealias Window2 = androidx.media3.common.Timeline.Window
