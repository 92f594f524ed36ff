/*
 * Gson record of a sticker element, holding the basic element data, sticker URL, fill color and
 * clip settings under the JSON keys named in the annotations. equals and hashCode cover all five
 * fields. toString labels the URL as currentStickerUrl rather than by its JSON key.
 */
package resource

import app.stage.StageElementData
import app.stagelabel.ElementColor
import com.google.gson.annotations.SerializedName

class StageStickerSerializable(
    @SerializedName("basicElement") val basic: StageElementData,
    @SerializedName("stickerUrl") val stickerUrl: String?,
    @SerializedName("fillColor") val fillColor: ElementColor,
    @SerializedName("clipType") val clipType: Int,
    @SerializedName("clipRadius") val clipRadius: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StageStickerSerializable) return false
        if (basic != other.basic) return false
        if (stickerUrl != other.stickerUrl) return false
        if (fillColor != other.fillColor) return false
        if (clipType != other.clipType) return false
        // Float.compareTo treats NaN as equal to itself and separates 0.0 from -0.0, which keeps
        // equals consistent with clipRadius.hashCode.
        return clipRadius.compareTo(other.clipRadius) == 0
    }

    override fun hashCode(): Int {
        var result = basic.hashCode()
        result = 31 * result + (stickerUrl?.hashCode() ?: 0)
        result = 31 * result + fillColor.hashCode()
        // The Int clip type is mixed in directly as its own hash.
        result = 31 * result + clipType
        result = 31 * result + clipRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "StageStickerSerializable(basic=" + basic + ", currentStickerUrl=" + stickerUrl + ", fillColor=" + fillColor + ", clipType=" + clipType + ", clipRadius=" + clipRadius + ")"
    }
}
