/*
 * Forwards to Compose runtime functions: state factories, snapshot flows, flag updates, node
 * updates and composable helpers. The composable helpers take an explicit composer, wrap the real
 * call in a composable lambda, cast that lambda to a (Composer, Int) function and invoke it with 0
 * flags, so callers without a composable context can use them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Y

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * R8 holder of androidx.compose.runtime top-level functions (R8 merged several of the runtime's
 * file facades into one class). Each member calls the real function; composables are called in
 * their lowered form (explicit composer and flags) through a composable lambda.
 */
object d_2 {

    /** updateChangedFlags */
    @JvmStatic
    fun a0(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set(value, block): applies block to the node when value is new or changed. */
    @JvmStatic
    fun W(block: Function2<Nothing, Nothing, Any?>, composer: Composer, value: Any?) {
        // While inserting there is no stored value yet, so the block always runs on first
        // composition. Otherwise it runs only on a change: with 5 stored, a new value of 5 does
        // nothing.
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            // The value is stored before apply queues the block against the current node, so a
            // later call with the same value skips it.
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun <T> N(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** mutableIntStateOf */
    @JvmStatic
    fun M(value: Int): MutableIntState = mutableIntStateOf(value)

    /** derivedStateOf */
    @JvmStatic
    fun <T> E(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** snapshotFlow */
    @JvmStatic
    fun <T> X(block: () -> T): Flow<T> = snapshotFlow(block)

    /** composeRuntimeError: throws. */
    @JvmStatic
    fun Z(message: String): Nothing = composeRuntimeError(message)

    /** rememberUpdatedState(newValue), lowered. */
    @JvmStatic
    fun <T> S(value: T, composer: Composer): MutableState<T> {
        // rememberUpdatedState keeps one remembered state and writes each new value into it, so
        // readers of that state see the latest value.
        val c: @Composable () -> State<T> = { rememberUpdatedState(value) }
        return (c as (Composer, Int) -> State<T>).invoke(composer, 0) as MutableState<T>
    }

    /** StateFlow.collectAsState(), lowered. */
    @JvmStatic
    fun <T> w(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> {
        // collectAsState starts from the flow's current value and updates the State on each
        // emission while this call stays in composition.
        val c: @Composable () -> State<T> = { flow.collectAsState() }
        return (c as (Composer, Int) -> State<T>).invoke(composer, 0)
    }

    /** LaunchedEffect(key, block), lowered. */
    @JvmStatic
    fun f(block: Any, composer: Composer, key: Any?) {
        val effect = block as suspend CoroutineScope.() -> Unit
        // LaunchedEffect restarts the effect when the key changes and cancels it when the call
        // leaves composition.
        val c: @Composable () -> Unit = { LaunchedEffect(key, effect) }
        (c as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** LaunchedEffect(key, block). */
    @Composable
    @JvmStatic
    fun f(block: Any, key: Any?) {
        // This overload is itself composable, so it calls LaunchedEffect directly.
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }

    /** CompositionLocalProvider(value, content), lowered. */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val body = content as @Composable () -> Unit
        val c: @Composable () -> Unit = { CompositionLocalProvider(value, body) }
        (c as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** CompositionLocalProvider(values, content), lowered. */
    @JvmStatic
    fun b(values: Array<out ProvidedValue<*>>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val body = content as @Composable () -> Unit
        // The array is spread, so every value is provided to body together; an empty array
        // provides nothing.
        val c: @Composable () -> Unit = { CompositionLocalProvider(*values, content = body) }
        (c as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
