package composables

/** Invented name of the composable lambda class (g0.a_2: ComposableLambdaImpl, built as (key, block, tracked)). */
typealias ComposableContent = g0.a_2
