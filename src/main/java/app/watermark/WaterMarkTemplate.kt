/*
 * Holds a watermark template made of a stage element, a label and an icon resource, with the Gson
 * field names basicElement, label and iconRes. Two templates are equal only when all three fields
 * are equal.
 */
package app.watermark

import app.stage.StageElementData
import app.stagelabel.StageLabelSerializable
import com.google.gson.annotations.SerializedName

class WaterMarkTemplate(
    @SerializedName("basicElement")
    val basic: StageElementData,
    @SerializedName("label")
    val label: StageLabelSerializable,
    @SerializedName("iconRes")
    val iconRes: Int,
) {
    override fun toString(): String {
        return "WaterMarkTemplateSerializable(basic=" + this.basic + ", label=" + this.label + ", iconResId=" + this.iconRes + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WaterMarkTemplate) {
            return false
        }
        val other2 = other
        return this.basic == other2.basic && this.label == other2.label && this.iconRes == other2.iconRes
    }

    override fun hashCode(): Int {
        // The hash equals (basic*31 + label)*31 + iconRes, so every field that equals compares
        // also affects the hash.
        return Integer.hashCode(this.iconRes) + ((this.label.hashCode() + (this.basic.hashCode() * 31)) * 31)
    }
}
