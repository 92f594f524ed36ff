package functions

/** kotlin.jvm.functions.Function2 under an invented name. */
typealias TwoArgFunction<P1, P2, R> = (P1, P2) -> R
