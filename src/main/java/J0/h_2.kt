package J0

/**
 * R8 type of ComposeUiNode's updater lambdas (`ComposeUiNode.(T) -> Unit` for some T;
 * ComposeUiNode itself is @PublishedApi internal).
 */
typealias h_2 = Function2<Nothing, Nothing, Unit>
