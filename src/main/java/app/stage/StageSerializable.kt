package app.stage

import app.watermark.WaterMarkTemplate
import com.google.gson.annotations.SerializedName

/**
 * Serialized stage: viewport size, its elements, background and an extra bundle string.
 */
data class StageSerializable(@SerializedName("viewPortWidth") val viewPortWidth:Float,
                     @SerializedName("viewPortHeight") val viewPortHeight:Float,
                     @SerializedName("labels") val labels:List<app.stagelabel.StageLabelSerializable>,
                     @SerializedName("stickers") val stickers:List<resource.StageStickerSerializable>,
                     @SerializedName("gifMovies") val gifMovies:List<resource.StageGifSerializable>,
                     @SerializedName("collages") val collages:List<app.collage.CollageElement2>,
                     @SerializedName("watermarks") val watermarks:List<WaterMarkTemplate>,
                     @SerializedName("backGround") val background: stage.background.BackgroundSerializable?,
                     @SerializedName("bundleStr") val bundleStr:String?) {
}
