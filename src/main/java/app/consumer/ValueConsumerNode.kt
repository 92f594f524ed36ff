package app.consumer

/** A modifier node that reads composition locals (Compose's CompositionLocalConsumerModifierNode). */
typealias ValueConsumerNode = androidx.compose.ui.node.CompositionLocalConsumerModifierNode
