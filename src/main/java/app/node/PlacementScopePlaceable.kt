package app.node

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Where a layout node was last placed: its packed [position], [zIndex] and layer block. */
class PlacementScopePlaceable(val position: Long, val zIndex: Float, val layerBlock: (GraphicsLayerScope.() -> Unit)?)
