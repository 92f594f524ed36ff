package targets

/** Sets the size of the render target. */
fun interface TargetSetter {
    fun setRenderTarget(width: Int, height: Int)
}
