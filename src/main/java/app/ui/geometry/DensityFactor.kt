package app.ui.geometry

/** The parts of a packed Offset (x's float bits high, y's low). */
object DensityFactor {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}
