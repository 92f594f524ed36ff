package timeline

import com.google.gson.annotations.SerializedName

/**
 * Time span of a stage element, in the stage clock's units; both ends are inclusive.
 */
data class TimeRange(
    @SerializedName("start")
    val start: Long,
    @SerializedName("end")
    val end: Long,
) {
    operator fun contains(time: Long): Boolean = time in start..end
}
