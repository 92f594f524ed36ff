package platform

/** A Choreographer frame callback under an invented name. */
typealias Item = android.view.Choreographer.FrameCallback
