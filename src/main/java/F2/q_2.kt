package F2

import androidx.media3.common.Format
import com.google.common.collect.Ordering

/**
 * R8 name of media3's DefaultTrackSelector, as far as the comparators read it: [j] is its
 * FORMAT_VALUE_ORDERING.
 */
object q_2 {
    /** Orders format values (bitrate, pixel count...) ascending; Format.NO_VALUE comes before every value. */
    @JvmField
    val j: Ordering<Int> = Ordering.from { first: Int, second: Int ->
        if (first == Format.NO_VALUE) {
            if (second == Format.NO_VALUE) 0 else -1
        } else if (second == Format.NO_VALUE) {
            1
        } else {
            first - second
        }
    }
}

/** reverse() */
fun <T> Ordering<T>.a(): Ordering<T> = reverse()
