package loaders

/** The factory of loaders that a loader factory builds its loader with. */
class MediaPeriodId(@JvmField val registry: LoaderRegistry)
