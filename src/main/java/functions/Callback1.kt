package functions

/** kotlin.jvm.functions.Function1 under an invented name, used raw. */
typealias Callback1 = (Any?) -> Any?
