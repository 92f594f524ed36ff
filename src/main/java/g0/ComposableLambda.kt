package g0

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda as RuntimeComposableLambda

/** The runtime's composable lambda instance under a readable name, built as `ComposableLambda(key, block, tracked)` like a_2. */
class ComposableLambda internal constructor(impl: RuntimeComposableLambda) : a_2(impl) {
    constructor(key: Int, block: Any?, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block!!))
}
