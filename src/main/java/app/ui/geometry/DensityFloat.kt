package app.ui.geometry

/** The parts of a packed Size (width's float bits high, height's low). */
object DensityFloat {
    @JvmStatic
    fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = Float.fromBits(packed.toInt())
}
