/*
 * Renders the clips of a ClipTimeline onto an encoder's surface and exports the result, either as
 * a single JPEG or as a video with muxed audio. Both save paths set currentSaver to the saver they
 * build, queue setup work on the GlThread built for this exporter, and then wait: the image path
 * for a captured bitmap, the video path for a signal on a rendezvous channel. drawClips draws one
 * frame. It applies pending clip changes, moves every clip to the given time and can wait for them
 * to be ready, then clears, blends each clip in and swaps buffers, pacing the swap to a scheduled
 * time.
 */
package app.render

import android.app.Application
import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.SystemClock
import android.util.Log
import app.egl.ImageSaver
import app.egl.VideoSaver
import app.encoder.Encoder
import app.probe.ProbeHelper
import app.core.ContextHolder
import com.bumptech.glide.e_2
import config.EncoderConfig
import gl.GlThread
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.LinkedBlockingDeque
import javax.microedition.khronos.opengles.GL10
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import media.codec2.CodecConfig

class GlExporter(
    context: Application,
) {

    private val mutex = Mutex()

    /**
     * Set by saveAsImage and saveVideo to the saver they build; saveAsImage clears it once the
     * file is written, saveVideo leaves it set.
     */
    var currentSaver: Encoder? = null

    /** Taken by each saver before its first frame. */
    var encoderConfig = EncoderConfig()

    val taskQueue = ClipTimeline()

    private val frameQueue = LinkedBlockingDeque<Any>(60)

    var mRenderThread: GlThread = GlThread(this)

    init {
        // The render thread's shaders are read from the app's assets.
        ContextHolder.instance = ContextHolder(context)
    }

    suspend fun drawClips(
        time: Long,
        videoSaver: Encoder?,
        wait: Boolean,
        nextFrame: Boolean,
        scheduledTime: Long,
    ) {
        // Nothing is drawn without a saver, since its surface is the draw target.
        videoSaver?: return

        val map = taskQueue.clipMap

        // The pending map is swapped for a fresh one before it is applied, so entries stored in
        // clipMap from now on wait for a later frame.
        if (map.isNotEmpty()) {
            taskQueue.clipMap = hashMapOf()
        }

        if (map.isNotEmpty()) {
            taskQueue.forEachClip(RenderActionAdapter(map, 0))
        }


        taskQueue.forEachClip(ClipTimeUpdate(time))

        // Poll the clips until all of them are ready for this time, giving up after one second.
        if (wait) {
            val state = Ref.BooleanRef()
            state.element = true
            val start = SystemClock.elapsedRealtime()
            val limit = 1000L

            while (true) {
                // Reset before each pass, so the pass counts as ready unless a check clears the
                // flag.
                state.element = true
                taskQueue.forEachClip(ClipReadyCheck(time, state))

                val elapsed = SystemClock.elapsedRealtime() - start
                if (elapsed > limit) {
                    Log.e("VideoTextureDrawer", "drawClips: waiting timeout")
                    // Forcing the flag on a timeout ends the loop, so the frame is drawn with
                    // whatever the clips hold.
                    state.element = true
                }

                if (state.element) break

                Thread.sleep(2)
            }
        }

        // GL calls act on the current context, so the saver's surface must be current before
        // clearing and drawing.
        videoSaver.makeCurrent()
        GLES20.glClearColor(0.129f, 0.157f, 0.247f, 1f)
        GLES20.glClear(GL10.GL_COLOR_BUFFER_BIT or GL10.GL_DEPTH_BUFFER_BIT)
        // Source colour is added unscaled and the destination is scaled by one minus source alpha,
        // the blend for premultiplied alpha.
        GLES20.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glEnable(GL10.GL_BLEND)
        taskQueue.forEachClip(
            ClipFrameUpdate(
                time,
                this,
                wait,
                videoSaver,
                nextFrame
            )
        )
        GLES20.glDisable(GL10.GL_BLEND)

        // scheduledTime is on the elapsedRealtimeNanos clock; when it is more than 1 ms ahead, the
        // swap waits until 1000 ns before it, e.g. 5,000,000 ns ahead gives a 4,999,000 ns delay.
        if (scheduledTime > 0L && (scheduledTime - SystemClock.elapsedRealtimeNanos()) > 1_000_000L) {
            delay((scheduledTime - SystemClock.elapsedRealtimeNanos() - 1000).nanoseconds)
        }

        videoSaver.swapBuffers()
    }



    suspend fun saveAsImage(
        width: Int,
        height: Int,
        outputFile: File?,
        helper: e_2
    ): Boolean {
        if (outputFile == null) return false

        Log.d("GLImageSaver", "saveAsImage: before creating saver")

        val imageSaver = ImageSaver(width, height, helper, mRenderThread)

        currentSaver = imageSaver

        mRenderThread.execute {
            prepare()
            draw(-1)
            setRenderSurfaceSize(width, height)
        }

        ProbeHelper.probe()

        mRenderThread.execute { draw(0) }

        val bitmap = imageSaver.bitmapSource.capture()

        // Compression and writing run on the IO dispatcher, and the bitmap is recycled only after
        // the write.
        withContext(Dispatchers.IO) { saveBitmapToFile(bitmap, outputFile) }

        bitmap.recycle()

        currentSaver = null

        return true
    }

    suspend fun saveVideo(
        width: Int,
        height: Int,
        videoFile: File?,
        musicFilePath: String,
        musicStartDuration: Long,
        musicEndDuration: Long,
        config: CodecConfig,
        helper: e_2,
        duration: Long,
        speed: Float,
        onFrameCall: () -> Boolean
    ): Boolean {
        if (videoFile == null) return false

        val actualDuration = if (duration > 0) duration else taskQueue._duration
        // With duration 10,000 and speed 2.0 the value is 5,000; a duration of zero or less falls
        // back to the timeline's own.
        val frameInterval = (actualDuration / speed).toLong()

        val videoSaver = VideoSaver(
            width, height, frameInterval, videoFile,
            musicFilePath, musicStartDuration, musicEndDuration,
            config, onFrameCall, helper
        )

        currentSaver = videoSaver

        mRenderThread.execute { prepareVideoSaver(videoSaver) }

        ProbeHelper.probe()

        val saveJob = Channel<Unit>(Channel.RENDEZVOUS)

        mRenderThread.post {
            exportFrames(this@GlExporter, frameInterval, videoSaver, speed, helper, saveJob, onFrameCall)
        }

        ProbeHelper.probe()

        // Suspends until a value is sent on the channel that exportFrames was given, so audio is
        // muxed only after that point.
        saveJob.receive()

        videoSaver.muxAudio()

        return true
    }

    /** Writes [bitmap] as a JPEG of the configured quality. */
    private fun saveBitmapToFile(bitmap: Bitmap, file: File) {
        // Missing parent directories are created first, and use closes the stream even if
        // compression throws.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, encoderConfig.jpegQuality, out)
        }
    }
}
