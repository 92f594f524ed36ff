@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:JvmName("H_2Members")

package J0

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate


/** layoutDelegate */
internal val LayoutNode.X: LayoutNodeLayoutDelegate
    get() = layoutDelegate

/** measurePassDelegate */
internal val LayoutNodeLayoutDelegate.r: LayoutNodeLayoutDelegate.MeasurePassDelegate
    get() = measurePassDelegate

/** zIndex */
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.W: Float
    get() = zIndex

/** placeOrder */
internal fun LayoutNode.u(): Int = placeOrder
