package stage.background

import app.compose.util.AppUtils
import app.stage.ElementColorModel
import app.stagelabel.ElementColor
import com.google.gson.annotations.SerializedName

data class BackgroundSerializable(
    @SerializedName("backType")
    val type: String,
    @SerializedName("color")
    val color: ElementColor = AppUtils.toRemoteColor(
        ElementColorModel(0)
    ),
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("element")
    val element: StageBackgroundElementSerializable? = null,
)  {
    /** The stored form of the background this describes: the description itself. */
    fun serialize(): BackgroundSerializable = this

    /** The same background with the stored stage element (its transform) attached. */
    fun copyWith(element: StageBackgroundElementSerializable?): BackgroundSerializable = copy(element = element)
}
