package app.images

/** The press source ended normally. */
class MediaPeriodEnd(@JvmField val source: MediaPeriodSource) : Interaction
