package core

/** Any Kotlin function, of whatever arity. */
typealias AnyFunction = kotlin.Function<*>
