@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holder of androidx.compose.runtime top-level functions under readable names; the same functions
 * as Y.d_2, each calling the real one (composables in their lowered form).
 */
object ComposeUtils {

    /** updateChangedFlags */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set(value, setter) */
    @JvmStatic
    fun updateNode(setter: Function2<Nothing, Nothing, Any?>, composer: Composer, value: Any?) =
        Y.d_2.W(setter, composer, value)

    /** Updater.set(value, setter) */
    @JvmStatic
    fun applyNodeValue(setter: Function2<Nothing, Nothing, Any?>, composer: Composer, value: Any?) =
        Y.d_2.W(setter, composer, value)

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> = Y.d_2.N(value, policy)

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun <T> stateOf(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> = Y.d_2.N(value, policy)

    /** derivedStateOf(calculation) */
    @JvmStatic
    fun <T> derivedStateOf(calculation: () -> T): State<T> = Y.d_2.E(calculation)

    /** snapshotFlow(block) */
    @JvmStatic
    fun <T> androidx_compose_runtime_snapshotFlow(block: () -> T): Flow<T> = Y.d_2.X(block)

    /** LaunchedEffect(key, block), lowered. */
    @JvmStatic
    fun launchedEffect(block: Any, composer: Composer, key: Any?) =
        Y.d_2.f(block, composer, key)

    /** StateFlow.collectAsState(), lowered. */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> = Y.d_2.w(flow, composer, changed)

    /** Flow.collectAsState(initial, context), lowered; defaults bit 1 = default context. */
    @JvmStatic
    fun <T> collectFlowAsState(
        flow: Flow<T>,
        initial: T,
        context: CoroutineContext?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): State<T> {
        val ctx = if (defaults and 2 != 0) EmptyCoroutineContext else context!!
        val c: @Composable () -> State<T> = { flow.collectAsState(initial, ctx) }
        return (c as (Composer, Int) -> State<T>).invoke(composer, 0)
    }

    /** The scope that rememberCoroutineScope() remembers: bound to the composition's effect context. */
    @JvmStatic
    fun createCoroutineScope(composer: Composer): CoroutineScope =
        createCompositionCoroutineScope(EmptyCoroutineContext, composer)
}
