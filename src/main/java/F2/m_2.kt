package F2

/**
 * R8 name of DefaultTrackSelector's TextTrackInfo (package-private in media3): text tracks order
 * themselves (compareTo); [c] is that comparison under its R8 name.
 */
abstract class m_2 : Comparable<m_2> {
    /** compareTo(other) */
    fun c(other: m_2): Int = compareTo(other)
}
