package platform

import android.view.Choreographer

/**
 * The frame callbacks that compose-ui's main dispatcher (AndroidUiDispatcher, whose fields are
 * private there) runs on the next frame, guarded by [lock].
 */
class Holder2(val lock: Any, val callbacks: MutableList<Choreographer.FrameCallback>)
