package app.ui.graphics

/** The frames that a video processing stage has taken in and not yet output. */
class FrameState {
    @Volatile
    var count = 0
}
