package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.internal.ComposableLambda as RuntimeComposableLambda

/** The runtime's remembered composable lambda factory under a readable name (see b_2.c). */
object ComposableLambdaFactory {
    /** rememberComposableLambda(key, tracked = true, block), lowered; a block that is already a composable lambda is kept. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        val c: @Composable () -> RuntimeComposableLambda = { block as? RuntimeComposableLambda ?: rememberComposableLambda(key, true, block) }
        @Suppress("UNCHECKED_CAST")
        return ComposableLambda((c as (Composer, Int) -> RuntimeComposableLambda).invoke(composer, 0), a_2.arityOf(block))
    }
}
