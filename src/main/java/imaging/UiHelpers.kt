package imaging

import app.compose.util.AppUtils
import resource.BitmapElement
import resource.ClipType
import resource.ElementClipConfig
import resource.FileLoadListener
import resource.StageStickerSerializable

/** Builds stage elements from their saved form. */
object UiHelpers {
    /**
     * The sticker of [saved]: its position and transform, fill colour and clip restored, its image
     * loaded through [loader] from the saved url.
     */
    @JvmStatic
    fun buildImageState(saved: StageStickerSerializable, loader: FileLoadListener): BitmapElement {
        val sticker = BitmapElement(loader)
        sticker.applyData(saved.basic)
        sticker.setFilter(AppUtils.toColorModel(saved.fillColor))
        val type = ClipType.entries.getOrElse(saved.clipType) { ClipType.NONE }
        sticker.clip = ElementClipConfig(type, saved.clipRadius)
        sticker.loadFromPath(saved.stickerUrl)
        return sticker
    }
}
