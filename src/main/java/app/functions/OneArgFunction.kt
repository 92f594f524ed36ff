package app.functions

/** kotlin.jvm.functions.Function1 under another invented name: the same type as functions.OneArgFunction. */
typealias OneArgFunction<P1, R> = functions.OneArgFunction<P1, R>
