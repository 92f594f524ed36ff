/*
 * Converts a StageView to a JSON string and back through Gson and StageData. serialize runs in the
 * companion and needs no instance; deserialize uses the three loaders given to the constructor to
 * rebuild elements. Elements are saved in separate lists by type, so serialize and deserialize
 * must handle the same types. Android state that has no plain form, the collage root drawer state
 * and the stage bundle, is written to a Parcel and Base64 encoded so it fits in the JSON as a
 * string.
 */
package app.util

import app.collage.CollageElement
import app.collage.CollageElement2
import app.collage.ElementFactory
import app.compose.util.AppUtils
import app.editor2.ContextHolder
import app.stage.StageData
import app.stage.StageView
import app.stagelabel.StagePathLabel
import app.watermark.NoOpStageCallback
import app.watermark.WaterMarkTemplate
import app.watermark.WatermarkIconView
import collage.CollageNodeDrawer
import collage.ImageDrawerSerializable
import com.google.gson.Gson
import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import imaging.UiHelpers
import resource.BitmapElement
import resource.FileLoadListener
import resource.StageGifElement
import resource.StageGifSerializable
import resource.StageStickerSerializable
import stage.background.StageBackgroundElementSerializable
import app.concurrency.StickerScreenUtils

class StickerCodec(
    private val stickerLoader: FileLoadListener,
    private val smallStickerLoader: FileLoadListener,
    private val resourceDrawableLoader: ContextHolder
) {
    companion object {
        /**
         * A null view gives an empty string. The lists keep order within each type but not across
         * types, and deserialize adds them back type by type.
         */
        fun serialize(stageView: StageView?): String {
            if (stageView != null) {
                val gson = Gson()
                val width = stageView.viewWidth
                val height = stageView.viewHeight

                val labels = stageView.elements.filterIsInstance<StagePathLabel>().map {
                    it.createData()
                }

                val stickers = stageView.elements.filterIsInstance<BitmapElement>().map {
                    val data = it.toData()
                    val path = it.path
                    val colorData = AppUtils.toRemoteColor(it.filter)
                    // The clip type is stored as an enum ordinal, so reordering that enum changes
                    // how saved data reads back.
                    val clipType = it.clip.type.ordinal
                    val clipRadius = it.clip.roundRadius
                    StageStickerSerializable(data, path, colorData, clipType, clipRadius)
                }

                val gifs = stageView.elements.filterIsInstance<StageGifElement>().map {
                    val data1 = it.toData()
                    val path2 = it.path
                    StageGifSerializable(data1,path2)
                }

                val collages = stageView.elements.filterIsInstance<CollageElement>().map {
                    val data = it.toData()
                    val colorData = AppUtils.toRemoteColor(it.borderStyle)
                    // mapNotNull drops every drawer that is not a CollageNodeDrawer, so only those
                    // drawers are saved.
                    val drawersData = it.drawers.mapNotNull { drawer ->
                        val drawer2 = drawer as? CollageNodeDrawer
                        drawer2?.run {
                            // The nine floats are the matrix values read out by getValues.
                            val matrixValues = FloatArray(9)
                            matrix.getValues(matrixValues)
                            ImageDrawerSerializable(matrixValues, imageUrl, layerIndex)
                        }
                    }
                    val window = it.rootDrawer
                    // The root drawer's state goes from Bundle to Parcel bytes to a Base64 string
                    // with no line breaks.
                    val bundle = Bundle()
                    window.onSaveState(bundle)
                    val parcel = Parcel.obtain()
                    parcel.writeBundle(bundle)
                    val windowState = parcel.marshall()
                    // marshall has already copied the bytes out, so the pooled parcel can be
                    // recycled before encoding.
                    parcel.recycle()
                    val windowStateStr = Base64.encodeToString(windowState, Base64.NO_WRAP)
                    CollageElement2(data, colorData, drawersData, windowStateStr)
                }

                val watermarks = stageView.elements.filterIsInstance<WatermarkIconView>().map {
                    val data = it.toData()
                    val data2 = it.stageLabel.createData()
                    val resId = it.iconRes
                    WaterMarkTemplate(data, data2, resId)
                }

                // WE MUST SET AN ACTION BUILDER TO THE BACKGROUND PROPERTY, OTHERWISE THE BACKGROUND WILL NOT BE SERIALIZED.
                val background = stageView.guideOptions.serializer?.let {
                    val background = it.serialize()
                    // The stage's own background element, if there is one, is attached to the
                    // serializer output through copyWith.
                    val background2 = stageView.background
                    val backgroundElement = background2?.toData()?.let(::StageBackgroundElementSerializable)
                    background.copyWith(backgroundElement)
                }

                val form = stageView.stateBundle

                var formStr: String? = null
                // If writing the bundle fails, the error is logged and bundleStr stays null; the
                // other data is still saved.
                try {
                    val parcel = Parcel.obtain()
                    parcel.writeBundle(form)
                    formStr = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
                    parcel.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return gson.toJson(
                    StageData(
                        viewPortWidth = width,
                        viewPortHeight = height,
                        labels = labels,
                        stickers = stickers,
                        gifMovies = gifs,
                        collages = collages,
                        watermarks = watermarks,
                        background = background,
                        bundleStr = formStr,
                    )
                )
            }
            return ""
        }
    }

    /**
     * A null or empty string gives a new, empty StageView.
     */
    fun deserialize(data: String?): StageView {
        val stageView = StageView()

        if (data != null && data.isNotEmpty()) {
            try {
                val gson = Gson()
                val stageData = gson.fromJson(data, StageData::class.java)
                stageView.viewWidth = stageData.viewPortWidth
                stageView.viewHeight = stageData.viewPortHeight
                // Types are added in a fixed order: labels, stickers, gifs, collages, watermarks.
                // This is the z-order after restore.
                for (element in stageData.labels) {
                    val element2 = StickerScreenUtils.parseDrawableSpec(
                        element,
                        stickerLoader,
                    )
                    // Every restored element is added unselected and with skipLayout set.
                    stageView.addElement(el = element2, select = false, skipLayout = true)
                }
                for (element in stageData.stickers) {
                    val element2 = UiHelpers.buildImageState(element, smallStickerLoader)
                    stageView.addElement(el = element2, select = false, skipLayout = true)
                }
                for (element in stageData.gifMovies) {
                    val element2 = StageGifElement()
                    element2.setGifPath(element.gifPath)
                    element2.applyData(element.basic)
                    stageView.addElement(el = element2, select = false, skipLayout = true)
                }
                for (element in stageData.collages) {
                    val element2 = ElementFactory.fromData(
                        element,
                        stickerLoader
                    )
                    stageView.addElement(el = element2, select = false, skipLayout = true)
                }
                for (element in stageData.watermarks) {
                    val drawableId = element.iconRes
                    val element3 = element.label

                    // Watermark labels are parsed with NoOpStageCallback(0) and not with
                    // stickerLoader.
                    val stageLabel =
                        StickerScreenUtils.parseDrawableSpec(
                            element3,
                            NoOpStageCallback(0)
                        )
                    val element2 = WatermarkIconView(drawableId, resourceDrawableLoader, stageLabel)
                    element2.applyData(element.basic)
                    stageView.addElement(el = element2, select = false, skipLayout = true)
                }
                val serialized2 = stageData.background
                if (serialized2 != null) {
                    val holder2 = resourceDrawableLoader
                    // In mode 0 the context must be an Application. Otherwise the cast throws, the
                    // outer catch ends the restore, and elements added so far remain.
                    val res = when (holder2.mode) {
                        0 -> (holder2.context as Application).resources
                        else -> holder2.context.resources
                    }
                    // The background is set only inside the completion callback, not in this
                    // method's own flow.
                    app.compose.util.AppUtils.loadDataDrawable(
                        serialized = serialized2,
                        res = res,
                        drawableLoader = stickerLoader,
                        completion = { _, drawable ->
                            stageView.setBackground(drawable)
                        }
                    )
                }
                val bundleStr = stageData.bundleStr
                val form = if (bundleStr != null) {
                    try {
                        val f = Base64.decode(bundleStr, Base64.NO_WRAP)
                        val obtain = Parcel.obtain()
                        obtain.unmarshall(f, 0, f.size)
                        // unmarshall leaves the read position at the end, so it is set back to 0
                        // before readBundle.
                        obtain.setDataPosition(0)
                        obtain.readBundle().also { obtain.recycle() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // A missing or undecodable bundle leaves the view's default stateBundle in place.
                form?.let {
                    stageView.stateBundle = it
                }
            } catch (e: Exception) {
                // Any failure stops the rest of the restore, but the partly filled view is still
                // returned.
                e.printStackTrace()
            }
        }
        return stageView
    }
}
