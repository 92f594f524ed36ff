/*
 * Applies the encoder config to the current saver, drains it, and draws the clips at time zero
 * into it on the GL thread.
 */
package app.render

import gl.GlThread

suspend fun saveImage(re: GlExporter) {
    re.currentSaver?.applyConfig(re.encoderConfig)
    re.currentSaver?.drain()

    GlThread.check()
    android.util.Log.d("RenderEngine", "saveAsImage: MyThread is " + Thread.currentThread().name)

    re.drawClips(
        0,
        re.currentSaver,
        true,
        false,
        0L,
    )
}
