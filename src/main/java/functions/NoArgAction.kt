package functions

/** kotlin.jvm.functions.Function0 under an invented name, used raw. */
typealias NoArgAction = () -> Any?
