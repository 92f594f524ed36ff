package app.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.currentValueOf
import app.collection.NodeVector
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import app.modifier.ModifierNode

object FocusTraversal {
    /** The node on top of [stack], taken off it; null when there is none. */
    @JvmStatic
    fun pop(stack: NodeVector?): ModifierNode? = if (stack == null || stack.size == 0) null else stack.removeLast()

    /** The value of [local] where [node] is in the composition (currentValueOf). */
    @JvmStatic
    fun currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? = node.currentValueOf(local)
}
