package lambda

/** The base class of compiled Kotlin lambda classes: kotlin.jvm.internal.Lambda. */
typealias LambdaBase = kotlin.jvm.internal.Lambda<*>
