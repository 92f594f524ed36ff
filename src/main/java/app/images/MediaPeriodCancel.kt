package app.images

/** The press source was cancelled. */
class MediaPeriodCancel(@JvmField val source: MediaPeriodSource) : Interaction
