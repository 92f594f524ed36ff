package ripple

import runtime.AlphaState

/**
 * material-ripple's StateLayer (internal there): the state layer of a ripple, drawn over the
 * content while it is hovered, focused or dragged.
 */
class PlaybackState {
    /** bounded: the layer is clipped to the bounds and its radius covers them with 10 dp to spare. */
    var type: Boolean = false

    /** The alphas of the layer for each interaction. */
    var alphaState: AlphaState? = null

    /** The animated alpha of the layer (an Animatable of Float, starting at 0). */
    var scale: Any? = null

    /** The interactions currently shown, the latest last. */
    var interactions: MutableList<Any> = ArrayList()
}
