package lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda as RuntimeComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda as runtimeRememberComposableLambda

/** The runtime's composable lambda factories under readable names (see g0.b_2). */
object ComposableLambdas {

    /** rememberComposableLambda(key, tracked = true, block), lowered. */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        val c: @Composable () -> RuntimeComposableLambda = { runtimeRememberComposableLambda(key, true, block) }
        @Suppress("UNCHECKED_CAST")
        // The block's arity, so that a cast to the block's own function type succeeds.
        return ComposableLambda((c as (Composer, Int) -> RuntimeComposableLambda).invoke(composer, 0), g0.a_2.arityOf(block))
    }

    /** rememberComposableLambda(key, tracked = true, block), lowered. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        rememberComposableLambda(key, block, composer)

    /** rememberComposableLambda(key, tracked = true, block), lowered. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        rememberComposableLambda(key, block, composer)
}
