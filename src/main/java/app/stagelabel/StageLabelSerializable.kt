/*
 * Holds the saved form of a stage text label for Gson, combining the base element data with the
 * label's text styling, border, curve, padding and background offset. The optional shadow, custom
 * path and shader settings may be null. Each SerializedName fixes its JSON key, so renaming a
 * Kotlin property leaves the stored format unchanged.
 */
package app.stagelabel

import android.graphics.PointF
import app.shadow.ShadowConfig
import app.stage.StageElementData
import com.google.gson.annotations.SerializedName

/**
 * The data class's equals and hashCode compare paddingValues by array identity, not by contents.
 * Two instances with equal padding values compare equal only when they share the same array.
 */
data class StageLabelSerializable(
    @SerializedName("basicElement") val basic: StageElementData,
    @SerializedName("text") val text: String,
    @SerializedName("fontPath") val fontPath: String,
    @SerializedName("fillColor") val fillColor: ElementColor,
    @SerializedName("strokeColor") val strokeColor: ElementColor,
    @SerializedName("backColor") val backColor: ElementColor,
    @SerializedName("strokeWidth") val strokeWidth: Float,

    @SerializedName("lineInterval") val lineInterval: Int,
    @SerializedName("letterSpacing") val letterSpacing: Float,
    @SerializedName("textSize") val textSize: Float,
    @SerializedName("textAlign") val textAlign: Int,
    @SerializedName("cornerRadius") val cornerRadius: Float,
    @SerializedName("borderWidth") val borderWidth: Float,
    @SerializedName("borderColor") val borderColor: ElementColor,
    @SerializedName("curveFactor") val curveFactor: Float,
    @SerializedName("paddingValues") val paddingValues: Array<Float>,

    @SerializedName("backOffsetX") val backOffsetX: Float,
    @SerializedName("backOffsetY") val backOffsetY: Float,

    @SerializedName("shadowConfig") val shadowConfig: ShadowConfig?,
    @SerializedName("customInputPath") val customInputPath: List<PointF>?,
    @SerializedName("customPredefinedPath") val customPredefinedPath: String?,
    @SerializedName("shaderBitmapPath") val shaderBitmapPath: String?
)
