package functions

/** kotlin.jvm.functions.Function0 under an invented name. */
typealias ZeroArgFunction<R> = () -> R
