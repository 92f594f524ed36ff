package dimension

import coil.size.Size

object SizeFactory {
    /** A request size of width × height pixels. */
    @JvmStatic
    fun of(width: Int, height: Int): Size = Size(width, height)
}
