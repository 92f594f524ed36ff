package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import g0.b_2

/** Composable lambdas of lowered lambda objects. */
object ComposableLambdaFactory {
    /** rememberComposableLambda(key, tracked = true, block), lowered. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = b_2.c(key, block, composer)
}
