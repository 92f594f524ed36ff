package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/** R8 holder of the composable lambda factories in androidx.compose.runtime.internal. */
object b_2 {

    /** composableLambda(composer, key, tracked = true, block): the lambda remembered in its own group. */
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): a_2 = a_2(block as? ComposableLambda ?: composableLambda(composer, key, true, block), a_2.arityOf(block))

    /** rememberComposableLambda(key, tracked = true, block), lowered; a block that is already a composable lambda is kept. */
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): a_2 {
        val c: @Composable () -> ComposableLambda = { block as? ComposableLambda ?: rememberComposableLambda(key, true, block) }
        @Suppress("UNCHECKED_CAST")
        return a_2((c as (Composer, Int) -> ComposableLambda).invoke(composer, 0), a_2.arityOf(block))
    }
}
