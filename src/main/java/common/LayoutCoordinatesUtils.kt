@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** Bounds helpers for layout coordinates. */
object LayoutCoordinatesUtils {
    /**
     * The part of the layout that its parents leave visible in the window (boundsInWindow), brought
     * back into the layout's own coordinates, as foundation's visibleBounds does: local positions
     * such as a text field's handle positions can be tested against it.
     */
    @JvmStatic
    fun boundsInWindow(coordinates: LayoutCoordinates): Rect = coordinates.visibleBounds()
}
