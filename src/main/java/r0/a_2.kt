package r0

/** R8 holder of CornerRadius' members on its packed Long (x's float bits high, y's low). */
object a_2 {
    /** CornerRadius.x. */
    @JvmStatic
    fun b(packed: Long): Float = androidx.compose.ui.geometry.CornerRadius(
        Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())).x

    /** CornerRadius.y. */
    @JvmStatic
    fun c(packed: Long): Float = androidx.compose.ui.geometry.CornerRadius(
        Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())).y
}
