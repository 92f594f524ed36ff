package functions

/** kotlin.jvm.functions.Function2 under an invented name, used raw. */
typealias Callback2 = (Any?, Any?) -> Any?
