package app.functions

/** kotlin.jvm.functions.Function0 under another invented name: the same type as functions.NoArgAction. */
typealias NoArgAction = functions.NoArgAction
