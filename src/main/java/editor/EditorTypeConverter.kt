package editor

import app.audio.AudioConfig
import app.editor2.ContextHolder
import app.stage.StageView
import app.util.StickerCodec
import com.google.gson.Gson
import resource.FileLoadListener

/**
 * Room converter of the project's stage and audio columns: a stage is stored as the JSON of
 * [StickerCodec] and read back with the loaders it needs.
 */
class EditorTypeConverter(
    stickerLoader: FileLoadListener,
    smallStickerLoader: FileLoadListener,
    drawableLoader: ContextHolder,
) {
    private val codec = StickerCodec(stickerLoader, smallStickerLoader, drawableLoader)
    private val gson = Gson()

    fun fromStageView(stage: StageView?): String? = stage?.let { StickerCodec.serialize(it) }

    fun toStageView(data: String?): StageView? = data?.takeIf { it.isNotEmpty() }?.let { codec.deserialize(it) }

    fun fromAudioConfig(config: AudioConfig?): String? = config?.let { gson.toJson(it) }

    fun toAudioConfig(data: String?): AudioConfig = data?.let { gson.fromJson(it, AudioConfig::class.java) } ?: AudioConfig()
}
