package F2

/**
 * R8 name of DefaultTrackSelector's AudioTrackInfo (package-private in media3): audio tracks order
 * themselves (compareTo); [c] is that comparison under its R8 name.
 */
abstract class f_2 : Comparable<f_2> {
    /** compareTo(other) */
    fun c(other: f_2): Int = compareTo(other)
}
