package J0

/** R8 name of androidx.compose.ui.node.LayoutAwareModifierNode. */
typealias l_2 = androidx.compose.ui.node.LayoutAwareModifierNode
