package app.render

import config.EncoderConfig
import gl.GlThread

suspend fun saveImage(re: GlExporter) {
    re.currentSaver?.applyConfig(re.settings().encoderConfig as EncoderConfig)
    re.currentSaver?.drain()

    GlThread.check()
    android.util.Log.d("RenderEngine", "saveAsImage: MyThread is " + Thread.currentThread().name)

    // Draws a single frame at time 0 into the current saver.
    re.drawClips(
        0,
        re.currentSaver,
        true,
        false,
        0L,
    )
}
