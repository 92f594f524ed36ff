package J0

/** R8 type of ComposeUiNode.Constructor (a node factory; ComposeUiNode is @PublishedApi internal). */
typealias n_2 = () -> Any
