package F2

/**
 * R8 name of DefaultTrackSelector's ImageTrackInfo (package-private in media3): image tracks of a
 * selection compare by the score [D] of their first track.
 */
class g_2(@JvmField val D: Int)
