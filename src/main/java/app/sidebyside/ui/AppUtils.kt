package app.sidebyside.ui

import media.codec2.VideoResolution

object AppUtils {
    /** [value] sp as the packed Long of a Compose TextUnit (type Sp in the high bits, the float's bits low). */
    @JvmStatic
    fun sp(value: Int): Long = SP_TYPE or (value.toFloat().toBits().toLong() and 0xffffffffL)

    /** The factor from a Full HD size (the sizes exports are given in) to [resolution]: HD gives 2/3. */
    @JvmStatic
    fun getScaleFactor(resolution: VideoResolution): Float = resolution.height / 1080f

    private const val SP_TYPE = 0x1_0000_0000L
}
