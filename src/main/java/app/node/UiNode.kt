package app.node

import app.host.ComposeHostView
import app.modifier.ModifierNode

/** A node of the layout tree (Compose's LayoutNode): its modifier node chain and its owner view. */
class UiNode {
    val nodes = Chain()

    /** The view this node is attached to, if it is attached. */
    var owner: ComposeHostView? = null

    /** A modifier node chain, from [head] to [tail]. */
    class Chain {
        val tail = TailNode()
        var head: ModifierNode = tail
    }
}
