package g0

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda as RuntimeComposableLambda

/** The runtime's composable lambda instance under a readable name, built as `ComposableLambda(key, block, tracked)` like a_2. */
class ComposableLambda internal constructor(impl: RuntimeComposableLambda, blockArity: Int = 2) : a_2(impl, blockArity) {
    constructor(key: Int, block: Any?, tracked: Boolean) : this(block as? RuntimeComposableLambda ?: composableLambdaInstance(key, tracked, block!!), a_2.arityOf(block!!))
}
