/*
 * Gson record of a GIF element, with the basic element data under basicElement and the file path
 * under gifPath. Equality and hash cover both fields, and a null path hashes as 0.
 */
package resource

import app.stage.StageElementData
import com.google.gson.annotations.SerializedName

class StageGifSerializable(
    @SerializedName("basicElement") val basic: StageElementData,
    @SerializedName("gifPath") val gifPath: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StageGifSerializable) return false
        if (basic != other.basic) return false
        if (gifPath != other.gifPath) return false
        return true
    }

    override fun hashCode(): Int {
        var result = basic.hashCode()
        result = 31 * result + (gifPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StageGifSerializable(basic=" + basic + ", gifPath=" + gifPath + ")"
    }
}
