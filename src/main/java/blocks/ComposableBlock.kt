package blocks

/** Invented name of the composable lambda class (g0.a_2: ComposableLambdaImpl, built as (key, block, tracked)). */
typealias ComposableBlock = g0.a_2
