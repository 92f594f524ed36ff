package app.sidebyside.ui

/** Text-unit helpers that R8 kept as statics of one class. */
object d_2 {

    private const val UNIT_TYPE_SP = 0x1L shl 32

    /** [value] sp in the packed form held by TextUnit (unit type in the high word, float bits low). */
    @JvmStatic
    fun x(value: Int): Long = UNIT_TYPE_SP or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
