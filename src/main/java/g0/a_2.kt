package g0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * R8 name of androidx.compose.runtime.internal.ComposableLambdaImpl (internal), built as
 * `a_2(key, block, tracked)`: a composable lambda that runs [block] (a lowered composable lambda
 * object) in its own restart group. It is the library's own ComposableLambda instance; this class
 * only carries the R8 constructor and hands every call to it.
 */
open class a_2 internal constructor(@JvmField internal val impl: ComposableLambda) : ComposableLambda by impl {

    constructor(key: Int, block: Any?, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block!!))

    override fun equals(other: Any?): Boolean =
        this === other || other === impl || (other is a_2 && other.impl === impl)

    override fun hashCode(): Int = System.identityHashCode(impl)
}
