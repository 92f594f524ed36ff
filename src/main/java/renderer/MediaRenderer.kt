package renderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.util.Log
import android.view.Surface
import engine.RenderEngine
import export.ExportSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

/**
 * Exports the project: [scene] draws it at a time (ms) into a canvas of the export size. Images
 * are written as JPEG; videos are encoded as H.264 through the device's codec and muxed into an
 * mp4 with the chosen range of the music file. All work runs on the engine's render thread.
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

    private fun drawFrame(canvas: Canvas, width: Int, height: Int, time: Long) {
        canvas.drawColor(Color.WHITE)
        scene?.invoke(canvas, time)
    }

    suspend fun exportImage(width: Int, height: Int, file: File, listener: (Float) -> Unit) {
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
    }

    /**
     * Encodes the project into file. The length is durationMs when positive, otherwise the music
     * range (startMs..endMs), otherwise the scene's own duration, otherwise five seconds; speed
     * above 1 plays it faster. isActive is asked before every frame; when it answers false the
     * export stops, the partial file is deleted and CancellationException is thrown.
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
        withContext(currentEngine().dispatcher) {
            val contentMs = when {
                durationMs > 0 -> durationMs
                endMs > startMs -> endMs - startMs
                sceneDuration() > 0 -> sceneDuration()
                else -> DEFAULT_DURATION_MS
            }
            val safeSpeed = if (speed > 0f) speed else 1f
            val outputMs = (contentMs / safeSpeed).toLong().coerceAtLeast(1L)
            // Codecs want even dimensions.
            val w = width - width % 2
            val h = height - height % 2
            file.parentFile?.mkdirs()
            try {
                encode(w, h, file, musicPath, startMs, outputMs, contentMs, settings, listener, isActive)
            } catch (e: Throwable) {
                file.delete()
                throw e
            }
        }
    }

    private fun encode(
        width: Int,
        height: Int,
        file: File,
        musicPath: String,
        musicStartMs: Long,
        outputMs: Long,
        contentMs: Long,
        settings: ExportSettings,
        listener: (Float) -> Unit,
        isActive: () -> Boolean,
    ) {
        val fps = settings.fps.coerceAtLeast(1)
        val frameCount = ((outputMs * fps) / 1000L).toInt().coerceAtLeast(1)
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height).apply {
            setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            setInteger(MediaFormat.KEY_BIT_RATE, settings.bitrate(width, height))
            setInteger(MediaFormat.KEY_FRAME_RATE, fps)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        }
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        val surface = codec.createInputSurface()
        codec.start()
        val muxer = MediaMuxer(file.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val audio = openAudio(musicPath)
        val audioTrack = audio?.let { muxer.addTrack(it.second) } ?: -1
        var videoTrack = -1
        var muxerStarted = false
        val info = MediaCodec.BufferInfo()

        fun drain(endOfStream: Boolean) {
            while (true) {
                val index = codec.dequeueOutputBuffer(info, DRAIN_TIMEOUT_US)
                when {
                    index == MediaCodec.INFO_TRY_AGAIN_LATER -> if (!endOfStream) return
                    index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        videoTrack = muxer.addTrack(codec.outputFormat)
                        muxer.start()
                        muxerStarted = true
                    }
                    index >= 0 -> {
                        val data = codec.getOutputBuffer(index)
                        if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) info.size = 0
                        if (info.size > 0 && muxerStarted && data != null) {
                            data.position(info.offset)
                            data.limit(info.offset + info.size)
                            muxer.writeSampleData(videoTrack, data, info)
                        }
                        codec.releaseOutputBuffer(index, false)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                    }
                }
            }
        }

        try {
            for (frame in 0 until frameCount) {
                if (!isActive()) throw CancellationException("export cancelled")
                // The scene time runs through the content's length; the encoded time through the
                // output's.
                val sceneTime = frame * contentMs / frameCount
                val canvas = lockCanvas(surface)
                try {
                    drawFrame(canvas, width, height, sceneTime)
                } finally {
                    surface.unlockCanvasAndPost(canvas)
                }
                drain(false)
                listener((frame + 1).toFloat() / frameCount)
            }
            codec.signalEndOfInputStream()
            drain(true)
            if (audio != null && muxerStarted) {
                copyAudio(audio.first, muxer, audioTrack, musicStartMs * 1000L, outputMs * 1000L)
            }
        } finally {
            audio?.first?.release()
            try {
                codec.stop()
            } catch (e: IllegalStateException) {
                Log.w(TAG, "codec stop: ${e.message}")
            }
            codec.release()
            surface.release()
            if (muxerStarted) muxer.stop()
            muxer.release()
        }
    }

    private fun lockCanvas(surface: Surface): Canvas =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) surface.lockHardwareCanvas() else surface.lockCanvas(null)

    /** The music file's audio track, selected, with its format; null without music. */
    private fun openAudio(path: String): Pair<MediaExtractor, MediaFormat>? {
        if (path.isEmpty() || !File(path).exists()) return null
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(path)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            }
            if (track == null) {
                extractor.release()
                null
            } else {
                extractor.selectTrack(track)
                extractor to extractor.getTrackFormat(track)
            }
        } catch (e: Exception) {
            Log.e(TAG, "music $path: ${e.message}")
            extractor.release()
            null
        }
    }

    /** Copies the audio from startUs for lengthUs, with timestamps starting at 0. */
    private fun copyAudio(extractor: MediaExtractor, muxer: MediaMuxer, track: Int, startUs: Long, lengthUs: Long) {
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
        val buffer = ByteBuffer.allocate(AUDIO_BUFFER_SIZE)
        val info = MediaCodec.BufferInfo()
        val firstTime = extractor.sampleTime.coerceAtLeast(0L)
        while (true) {
            val size = extractor.readSampleData(buffer, 0)
            if (size < 0) break
            val time = extractor.sampleTime - firstTime
            if (time > lengthUs) break
            info.set(0, size, time, if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
            muxer.writeSampleData(track, buffer, info)
            extractor.advance()
        }
    }

    private companion object {
        const val TAG = "MediaRenderer"
        const val DEFAULT_DURATION_MS = 5000L
        const val DRAIN_TIMEOUT_US = 10_000L
        const val AUDIO_BUFFER_SIZE = 1 shl 20
    }
}
