package app.render

import app.egl.VideoSaver
import gl.GlThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

/**
 * Renders the timeline into a video saver frame by frame on the GL thread and reports progress
 * after each frame. It then waits for the saver's pending job and stops the saver. An exception is
 * printed and closes the drain channel with it.
 */
suspend fun CoroutineScope.exportFrames(
    re: GlExporter,
    duration: Long,
    videoSaver: VideoSaver,
    speed: Float,
    progress: com.bumptech.glide.e_2,
    drainSignal: Channel<Unit>,
    isRunning: () -> Boolean,
) {
    re.currentSaver?.applyConfig(re.encoderConfig)
    re.currentSaver?.drain()

    GlThread.check()
    var frame = 0L
    val frameRate = videoSaver.frameRate
    // 2000 ms at 30 fps gives 60 frames, and the loop draws frames 0 through 60 inclusive.
    val totalFrames = (duration * frameRate) / 1000
    try {
        do {
            val progressFraction = frame / totalFrames.toDouble()
            // Frame 15 of 60 over 2000 ms gives 500 ms; speed then scales the time passed to
            // drawClips.
            val currentTime = (progressFraction * duration).toLong()
            re.drawClips(
                (currentTime * speed).toLong(),
                videoSaver,
                true,
                false,
                0L,
            )

            progress.z(progressFraction.toFloat())
            // The drain signal is sent after a frame at time zero has been drawn.
            if (currentTime == 0L) drainSignal.send(Unit)

            frame++
        } while (frame <= totalFrames &&
            isRunning.invoke() &&
            this.isActive
        )

        GlThread.check()
        videoSaver.running = true
        videoSaver.pendingJob?.join()
        GlThread.check()
    } catch (e: Exception) {
        e.printStackTrace()
        drainSignal.close(e)
    }
    GlThread.check()
    // The export's own saver: the next export may already have set currentSaver to its saver.
    videoSaver.stop()
    if (re.currentSaver === videoSaver) re.currentSaver = null
}
