/*
 * Holds a Gson-serialized color, an optional toColor and an opacity.
 */
package app.stagelabel

import com.google.gson.annotations.SerializedName

data class ElementColorSerializable(
    @SerializedName("color") val color: Int,
    @SerializedName("toColor") val toColor: Int?,
    @SerializedName("opacity") val opacity: Float
)
