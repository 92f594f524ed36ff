package g0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * R8 name of androidx.compose.runtime.internal.ComposableLambdaImpl (internal), built as
 * `a_2(key, block, tracked)`: a composable lambda that runs [block] (a lowered composable lambda
 * object) in its own restart group. It is the library's own ComposableLambda instance; this class
 * only carries the R8 constructor and hands every call to it.
 */
open class a_2 internal constructor(@JvmField internal val impl: ComposableLambda, private val blockArity: Int = 2) :
    ComposableLambda by impl, kotlin.jvm.internal.FunctionBase<Any?> {

    // A block that is already a composable lambda (the compiler wraps composable lambda literals)
    // is used as it is: wrapped again, its inner lambda would be cast to the wrong arity.
    constructor(key: Int, block: Any?, tracked: Boolean) : this(block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block!!), a_2.arityOf(block!!))

    /**
     * The arity of the block, so that a cast to the block's own function type (for example
     * `@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit`) succeeds on this lambda.
     */
    override val arity: Int get() = blockArity

    internal companion object {
        fun arityOf(block: Any): Int =
            (block as? kotlin.jvm.internal.FunctionBase<*>)?.arity
                ?: generateSequence<Class<*>>(block.javaClass) { it.superclass }
                    .flatMap { it.interfaces.asSequence() }
                    .mapNotNull { it.name.removePrefix("kotlin.jvm.functions.Function").takeIf { n -> n != it.name }?.toIntOrNull() }
                    .maxOrNull() ?: 2
    }

    override fun equals(other: Any?): Boolean =
        this === other || other === impl || (other is a_2 && other.impl === impl)

    override fun hashCode(): Int = System.identityHashCode(impl)
}
