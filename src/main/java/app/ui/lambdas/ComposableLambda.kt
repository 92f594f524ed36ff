package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.media2.MediaItemContent

/** The runtime's composable lambda (what composableLambda/rememberComposableLambda return). */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/**
 * composableLambdaInstance(key, tracked, block): a composable lambda with the group [key] that runs
 * [block], a lowered composable lambda object.
 */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/** The item content of a lazy list as a composable lambda: runs [content] for the scope and index. */
internal fun ComposableLambda(key: Int, content: MediaItemContent, tracked: Boolean): ComposableLambda {
    val block: @Composable (Any, Int) -> Unit = { scope, index -> content(scope, index) }
    return composableLambdaInstance(key, tracked, block)
}
