package app.ui.compose

/** A lowered composable lambda of two parameters (they, the composer and the change flags). */
typealias ComposableFunction4<A, B, C, D, R> = Function4<A, B, C, D, R>
