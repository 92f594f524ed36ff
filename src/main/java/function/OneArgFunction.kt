package function

/** kotlin.jvm.functions.Function1 under an invented name, used raw. */
typealias OneArgFunction = (Any?) -> Any?
