/*
 * Gson data holder for one collage element; the SerializedName keys fix the JSON field names, so
 * renaming a property keeps the stored format, and drawers may be null.
 */
package app.collage

import app.stage.StageElementData
import app.stagelabel.ElementColor
import com.google.gson.annotations.SerializedName
import collage.ImageDrawerSerializable

data class CollageElementSerializable(
    @SerializedName("basicElement")
    val basic: StageElementData,
    @SerializedName("backgroundColor")
    val backgroundColor: ElementColor,
    @SerializedName("drawers")
    val drawers: List<ImageDrawerSerializable>?,
    @SerializedName("nodeConfig")
    val nodeConfig: String
)
