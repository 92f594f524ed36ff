package functions

/** kotlin.jvm.functions.Function2 under its invented package. */
typealias Function2<P1, P2, R> = kotlin.Function2<P1, P2, R>
