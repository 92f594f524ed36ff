package media

/** A period of a timeline (media3's Timeline.Period). */
typealias Period = androidx.media3.common.Timeline.Period
