package rendering

import targets.TargetSetter

/** Configures the render target of a given size. */
interface RenderConfig {
    fun configureRenderTarget(width: Int, height: Int, setRenderTarget: TargetSetter, direction: Boolean)
}
