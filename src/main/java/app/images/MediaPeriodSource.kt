package app.images

/** A press began at [pressPosition] (a packed Offset); a MediaPeriodRelease/End/Cancel ends it. */
class MediaPeriodSource(@JvmField val pressPosition: Long) : Interaction
