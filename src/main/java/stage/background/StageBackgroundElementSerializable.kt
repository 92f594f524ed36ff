/*
 * Holds a background element's StageElementData, stored by Gson under "basicElement".
 */
package stage.background

import app.stage.StageElementData
import com.google.gson.annotations.SerializedName

data class StageBackgroundElementSerializable(
    @SerializedName("basicElement")
    val basic: StageElementData,
)
