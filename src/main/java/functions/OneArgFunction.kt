package functions

/** kotlin.jvm.functions.Function1 under an invented name. */
typealias OneArgFunction<P1, R> = (P1) -> R
