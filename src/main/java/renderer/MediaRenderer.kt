package renderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.render.DataHolder
import com.bumptech.glide.e_2
import com.garlero.sidebyside.R
import engine.RenderEngine
import export.ExportSettings
import media.codec2.CodecConfig
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Exports the project: [scene] draws it at a time (ms) into a canvas of the export size. Images
 * are written as JPEG on the engine's render thread; videos go through the GL timeline
 * ([glExporter]), whose clip draws the same stages. A [watermarked] export carries [watermark].
 */
class MediaRenderer(val context: Context) {
    var engine: RenderEngine? = null

    /** Draws the project at a time (ms); set by the editor. */
    var scene: ((Canvas, Long) -> Unit)? = null

    /** Length (ms) of the project's own animation (GIFs), 0 when it has none. */
    var sceneDuration: () -> Long = { 0L }

    fun currentEngine(): RenderEngine = engine ?: RenderEngine().also { engine = it }

    /** The GL timeline of video clips (the clip-based export path). */
    val glExporter: app.render.GlExporter by lazy { app.render.GlExporter(context.applicationContext as android.app.Application) }

    /** Drops every clip of the GL timeline. */
    fun removeClips() {
        glExporter.taskQueue.clipList.clear()
        glExporter.taskQueue.recalculateDuration()
    }

    /** The thread clip work is queued on: the GL timeline's render thread, which holds its EGL context. */
    fun getRenderThread(): gl.GlThread = glExporter.mRenderThread

    /** Set (by the view model) for the free user's light version of an export, until it is written. */
    @Volatile
    var watermarked = false

    /** What the light version carries: the app's name on a dark band in the bottom right corner. */
    val watermark = object : DataHolder {
        override fun draw(fraction: Float, canvas: Canvas, density: Long) {
            if (!watermarked) return
            val w = canvas.width.toFloat()
            val h = canvas.height.toFloat()
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
            canvas.drawRect(w * 0.6f, h * 0.92f, w, h, paint)
            paint.color = Color.WHITE
            paint.textSize = h * 0.04f
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(context.getString(R.string.app_name_oddy), w * 0.98f, h * 0.975f, paint)
        }
    }

    private fun drawFrame(canvas: Canvas, width: Int, height: Int, time: Long) {
        canvas.drawColor(Color.WHITE)
        scene?.invoke(canvas, time)
        watermark.draw(0f, canvas, time)
    }

    suspend fun exportImage(width: Int, height: Int, file: File, listener: (Float) -> Unit) = try {
        withContext(currentEngine().dispatcher) {
            listener(0f)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawFrame(Canvas(bitmap), width, height, 0L)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            }
            bitmap.recycle()
            listener(1f)
        }
    } finally {
        watermarked = false
    }

    /**
     * Encodes the project into file through the GL timeline (GlExporter.saveVideo: the clips drawn
     * into the device's H.264 encoder, the music range muxed in). The length is durationMs when
     * positive, otherwise the music range (startMs..endMs), otherwise the scene's own duration,
     * otherwise five seconds; speed above 1 plays it faster. isActive is asked before every frame;
     * when it answers false the export stops and CancellationException is thrown.
     */
    suspend fun exportVideo(
        width: Int,
        height: Int,
        file: File,
        musicPath: String,
        startMs: Long,
        endMs: Long,
        settings: ExportSettings,
        listener: (Float) -> Unit,
        durationMs: Long,
        speed: Float,
        isActive: () -> Boolean,
    ) {
        val contentMs = when {
            durationMs > 0 -> durationMs
            endMs > startMs -> endMs - startMs
            sceneDuration() > 0 -> sceneDuration()
            else -> DEFAULT_DURATION_MS
        }
        // Codecs want even dimensions.
        val w = width - width % 2
        val h = height - height % 2
        val config = CodecConfig(fps = settings.fps.coerceAtLeast(1), bitrate = settings.bitrate(w, h).toLong())
        val progress = object : e_2() {
            override fun z(progress: Float) = listener(progress)
        }
        file.parentFile?.mkdirs()
        try {
            glExporter.saveVideo(w, h, file, musicPath, startMs, endMs, config, progress, contentMs, if (speed > 0f) speed else 1f, isActive)
        } finally {
            watermarked = false
        }
    }

    private companion object {
        const val DEFAULT_DURATION_MS = 5000L
    }
}
