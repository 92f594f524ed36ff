package app.node

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.layout.PlacingScope

/**
 * The measure-pass delegate of a layout node (Compose's MeasurePassDelegate): the [layoutNode] and
 * the outer coordinator that it places.
 */
class PlacementDelegate(val layoutNode: UiNode, private val outerCoordinator: Coordinator) {
    fun coordinator(): Coordinator = outerCoordinator

    /**
     * A node coordinator (Compose's NodeCoordinator): its lookahead twin, whose placement scope
     * is used when there is one, its [offset] (packed as IntOffset) and where it was placed.
     */
    class Coordinator(val lookahead: Coordinator?) {
        val placementScope = PlacingScope()
        var offset = 0L

        /** Whether it was placed under the motion frame of reference of its scope. */
        var placedUnderMotionFrameOfReference = false

        var position = 0L
            private set
        var zIndex = 0f
            private set
        var layerBlock: (GraphicsLayerScope.() -> Unit)? = null
            private set

        /** Places it at the packed [position], at [zIndex], with a layer drawn by [layerBlock] if given. */
        fun placeAt(position: Long, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
            this.position = position
            this.zIndex = zIndex
            this.layerBlock = layerBlock
        }
    }
}
