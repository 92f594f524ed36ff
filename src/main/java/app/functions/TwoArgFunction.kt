package app.functions

/** kotlin.jvm.functions.Function2 under another invented name: the same type as functions.TwoArgFunction. */
typealias TwoArgFunction<P1, P2, R> = functions.TwoArgFunction<P1, P2, R>
