package app.modifier

/**
 * A node of a layout node's modifier chain (Compose's Modifier.Node): the node kinds it carries
 * ([kindSet], a bit per kind, semantics being 8) and that it and the nodes after it carry
 * ([aggregateChildKindSet]), and its neighbours in the chain.
 */
open class ModifierNode {
    var kindSet = 0
    var aggregateChildKindSet = 0
    var parent: ModifierNode? = null
    var child: ModifierNode? = null
}
