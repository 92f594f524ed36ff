package k2

import androidx.media3.common.Format

/** R8 name of androidx.media3.common.Format, with its R8 fields. */
typealias r_2 = Format

/** bitrate (R8 field i). */
val Format.i: Int
    get() = bitrate
