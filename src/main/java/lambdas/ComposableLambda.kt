package lambdas

import androidx.compose.runtime.internal.ComposableLambda as RuntimeComposableLambda

/**
 * The runtime's composable lambda instance under an invented name, built as
 * `ComposableLambda(key, block, tracked)` like g0.a_2.
 */
class ComposableLambda internal constructor(impl: RuntimeComposableLambda, arity: Int = 2) : g0.a_2(impl, arity) {
    constructor(key: Int, block: Any?, tracked: Boolean) :
        this(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block!!))
}
