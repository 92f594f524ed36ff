package app.node

import app.host.ComposeHostView

object OwnerLookup {
    /** The view that [node] is attached to; throws when it is not attached. */
    @JvmStatic
    fun requireOwner(node: UiNode): ComposeHostView =
        checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}
