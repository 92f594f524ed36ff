package app.ui.graphics

/** The identifier of a media period in a timeline (media3's MediaSource.MediaPeriodId). */
typealias PeriodKey = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
