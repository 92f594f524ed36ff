package functions

/** kotlin.jvm.functions.Function3 under an invented name, used raw. */
typealias ThreeArgFunction = (Any?, Any?, Any?) -> Any?
