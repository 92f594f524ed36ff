package app.images

/** The press [source] was released. */
class MediaPeriodRelease(@JvmField val source: MediaPeriodSource) : Interaction
