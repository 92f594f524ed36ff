package app.node

import app.modifier.ModifierNode

/**
 * A modifier node that delegates to other nodes (Compose's DelegatingNode): its delegates run
 * from [firstDelegate] along their child links.
 */
open class DelegateHolderNode : ModifierNode() {
    var firstDelegate: ModifierNode? = null
}
