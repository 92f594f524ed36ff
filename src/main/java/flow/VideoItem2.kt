package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A flow collector that runs [action] on each value in [context] (withContext), so the caller's
 * collection stays suspended until the action has finished. [kind] is the variant of the merged
 * collector class; the callers use variant 2, the one that switches context.
 */
class VideoItem2(
    @JvmField val context: CoroutineContext,
    @JvmField val action: suspend (Any?) -> Unit,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /** The same collector for an action given as a compiled suspend function object of any value type. */
    @Suppress("UNCHECKED_CAST")
    constructor(context: CoroutineContext, action: Function<*>, kind: Int) :
        this(context, action as suspend (Any?) -> Unit, kind)

    override suspend fun emit(value: Any?) {
        withContext(context) { action(value) }
    }
}
