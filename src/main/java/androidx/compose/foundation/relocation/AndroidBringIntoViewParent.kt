@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

/**
 * The bring-into-view parent of [node] on Android: the nearest bringIntoViewResponder above it
 * (a scrollable), or else the hosting Android view, which asks its own parents to show the rect.
 */
internal class AndroidBringIntoViewParent(private val node: DelegatableNode) : BringIntoViewParent {
    override suspend fun bringChildIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?) {
        val parent = node.findBringIntoViewParent() ?: node.defaultBringIntoViewParent()
        parent.bringChildIntoView(childCoordinates, boundsProvider)
    }
}
