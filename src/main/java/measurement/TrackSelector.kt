package measurement

/** One more component of the measurement service container; nothing here calls its members. */
interface TrackSelector
