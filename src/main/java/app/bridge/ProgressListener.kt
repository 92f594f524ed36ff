package app.bridge

/** Told the scroll delta that each frame of a decay animation consumed. */
fun interface ProgressListener {
    fun onStep(consumed: Float)
}
