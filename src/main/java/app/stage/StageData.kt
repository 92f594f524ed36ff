package app.stage

import app.collage.CollageElement2
import app.stagelabel.StageLabelSerializable
import app.watermark.WaterMarkTemplate
import resource.StageGifSerializable
import resource.StageStickerSerializable
import stage.background.ActionBuilder

/** A stage as it is stored (JSON): its viewport and every element by kind, and its saved state. */
data class StageData(
    val viewPortWidth: Float,
    val viewPortHeight: Float,
    val labels: List<StageLabelSerializable>,
    val stickers: List<StageStickerSerializable>,
    val gifMovies: List<StageGifSerializable>,
    val collages: List<CollageElement2>,
    val watermarks: List<WaterMarkTemplate>,
    val background: ActionBuilder?,
    val bundleStr: String?,
)
