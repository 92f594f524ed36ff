package g0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The runtime's remembered composable lambda factory under a readable name (see b_2.c). */
object ComposableLambdaFactory {
    /** rememberComposableLambda(key, tracked = true, block), lowered; a block that is already a composable lambda is kept. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = b_2.c(key, block, composer)
}
