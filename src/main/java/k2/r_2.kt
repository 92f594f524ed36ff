package k2

import androidx.media3.common.Format


/** bitrate (R8 field i). */
val Format.i: Int
    get() = bitrate
