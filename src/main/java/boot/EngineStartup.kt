package boot

import engine.RenderEngine

/**
 * First task of a render engine, run on its thread: marks the engine ready for exports. The
 * continuation argument of the lowered form is not used.
 */
class EngineStartup(private val engine: RenderEngine, continuation: Any?) : Runnable {
    override fun run() {
        engine.markPrepared()
    }
}
