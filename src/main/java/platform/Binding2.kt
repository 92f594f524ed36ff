package platform

import androidx.compose.runtime.Composer
import lambdas.ComposableLambda

/**
 * The content that a [Binding] composes (the body of WrappedComposition.setContent's lambda): it runs
 * [content] unless the binding has been disposed. [kind] is the R8 kind of the merged lambda.
 */
class Binding2(
    private val binding: Binding,
    private val content: ComposableLambda,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (!binding.disposed) {
            content.invoke(composer, changed)
        }
    }
}
