package gl

import android.opengl.EGLSurface
import app.coroutine.CoroutineLauncher
import app.coroutine.ExecutorDispatcher
import app.egl.EglFrame
import app.egl.EglInitAction
import app.egl.EglReleaseAction
import app.egl.VideoSaver
import app.gl.BackgroundCategoryDao
import app.render.GlExporter
import app.render.RenderActionAdapter
import app.render.saveImage
import app.scope.ManagedScope
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The exporter's GL render thread: one thread holding the EGL context (set up by EglInitAction,
 * torn down by EglReleaseAction); every GL call of an export runs on it.
 */
class GlThread(private val exporter: GlExporter) {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread({
            onGlThread.set(true)
            runnable.run()
        }, "GLThread").apply { isDaemon = true }
    }

    @JvmField
    val dispatcher = ExecutorDispatcher(executor)

    @JvmField
    val scope = ManagedScope(SupervisorJob() + dispatcher)

    /** The thread's own 1x1 surface, current while no target is. */
    @JvmField
    var eglSurface: EGLSurface? = null

    @JvmField
    var eglHelper: BackgroundCategoryDao? = null

    /** The offscreen surface at the export size (setRenderSurfaceSize), drawn into for images. */
    var frame: EglFrame? = null
        private set

    /** Runs [block] on the thread and returns its result. */
    suspend fun <T> execute(block: suspend GlThread.() -> T): T = withContext(dispatcher) { block() }

    /** Starts [block] on the thread without waiting for it. */
    fun post(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** Runs [task] on the thread once EGL is set up there (GL calls need a current context). */
    fun enqueue(task: Runnable) {
        post {
            prepare()
            task.run()
        }
    }

    /** Sets up EGL on the first call and makes the thread's surface current. */
    @Suppress("UNCHECKED_CAST")
    suspend fun prepare() {
        check()
        if (eglHelper == null) {
            coroutineScope(EglInitAction(this, null) as suspend CoroutineScope.() -> Unit)
        } else {
            makeCurrent()
        }
    }

    /**
     * Draws the exporter's timeline at [time] into its current saver: a negative time is a pass
     * before the timeline starts (clips preload, nothing waits); from 0 on, one image frame.
     */
    suspend fun draw(time: Long) {
        check()
        if (time < 0) {
            exporter.drawClips(time, exporter.currentSaver, false, false, 0L)
        } else {
            saveImage(exporter)
        }
    }

    /** Gives the thread an offscreen surface of the export size and resizes the clips to it. */
    fun setRenderSurfaceSize(width: Int, height: Int) {
        check()
        val helper = eglHelper ?: throw IllegalStateException("EGL is not set up")
        frame?.releaseSurface()
        val newFrame = EglFrame(helper, width, height)
        frame = newFrame
        newFrame.makeCurrent()
        exporter.taskQueue.forEachClip(RenderActionAdapter(newFrame, 1))
    }

    /**
     * Sets up EGL when needed, attaches the video saver's encoder surface to the context and
     * resizes the clips to it.
     */
    suspend fun prepareVideoSaver(videoSaver: VideoSaver) {
        prepare()
        val helper = eglHelper ?: throw IllegalStateException("EGL is not set up")
        videoSaver.attach(helper)
        exporter.taskQueue.forEachClip(RenderActionAdapter(videoSaver, 2))
    }

    fun makeCurrent() {
        val helper = eglHelper ?: return
        val current = frame
        if (current != null && current.isActive) {
            current.makeCurrent()
        } else {
            eglSurface?.let { helper.makeCurrent(it) }
        }
    }

    /** Tears EGL down on the thread, then stops the thread. */
    fun release(): Job {
        val job = CoroutineLauncher.launch(scope, null, null, EglReleaseAction(this, null), 3)
        job.invokeOnCompletion { dispatcher.close() }
        return job
    }

    companion object {
        private val onGlThread = ThreadLocal<Boolean>()

        /** Throws unless called on a GL render thread. */
        @JvmStatic
        fun check() {
            if (onGlThread.get() != true) {
                throw IllegalStateException("Not on the GL thread: " + Thread.currentThread().name)
            }
        }
    }
}
