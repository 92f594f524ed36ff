/*
 * Gson snapshot of a stage element, with JSON field names fixed by SerializedName. toString prints
 * the matrix contents through contentToString because an array's default string shows only its
 * identity, while the generated equals still compares the array by reference.
 */
package app.stage

import timeline.TimeRange
import com.google.gson.annotations.SerializedName

data class StageElementData(
    @SerializedName("matrix")
    val matrix: FloatArray,
    @SerializedName("metaData")
    val metaData: HashMap<String, String>,
    @SerializedName("timeRange")
    val timeRange: TimeRange?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("layout_params")
    val layoutParams: LayoutParams?,
    @SerializedName("lock_layout_params_on_ratio_change")
    val lockLayoutParamsOnRatioChange: Boolean,
) {
    override fun toString(): String =
        "BasicStageElementSerializable(matrix=${matrix.contentToString()}, metaData=$metaData, " +
            "timeRange=$timeRange, id=$id, layoutParams=$layoutParams, " +
            "lockLayoutParamsOnRatioChange=$lockLayoutParamsOnRatioChange)"
}
