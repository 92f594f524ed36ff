package collage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import app.stage.StageElement
import layers.RenderInfo
import resource.FileLoadListener

/** A stage layer showing one content image, loaded through loader from the content's url. */
class CollageLayer(
    private val loader: FileLoadListener,
    metaData: HashMap<String, String>,
) : StageElement(0f, 0f, metaData) {
    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val src = RectF()

    var contentUrl: String? = null
        private set

    fun setContent(url: String) {
        contentUrl = url
        metaData["content"] = url
        loader.load(
            url,
            { error -> Log.e("CollageLayer", "content $url failed: $error") },
            { loaded ->
                bitmap = loaded
                // The layer takes the image's size; the stage's layout params place it.
                bounds.set(bounds.left, bounds.top, bounds.left + loaded.width, bounds.top + loaded.height)
                transformDb?.invoke()
            },
        )
    }

    /** Places the layer as stored (matrix, time range, layout params). */
    fun applyRenderInfo(info: RenderInfo) {
        applyData(info)
    }

    override fun drawContent(canvas: Canvas, time: Long) {
        val image = bitmap ?: return
        src.set(0f, 0f, image.width.toFloat(), image.height.toFloat())
        canvas.drawBitmap(image, null, bounds, paint)
    }
}
