/*
 * Lets code that holds an explicit Composer call composable runtime APIs. Most methods wrap the
 * call in a composable lambda and invoke it through the private run helper with changed flags of
 * 0. Node updates and the composition's coroutine scope go to ComposeUtils instead.
 */
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Compose runtime functions in their lowered form (explicit composer), under invented names. */
@Suppress("UNCHECKED_CAST")
object ComposeRuntime {
    /**
     * The cast to (Composer, Int) -> T works because the Compose compiler adds those two
     * parameters to a composable lambda, and 0 passes no changed flags.
     */
    private fun <T> run(composer: Composer, block: @Composable () -> T): T =
        (block as (Composer, Int) -> T).invoke(composer, 0)

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: Composer): State<Any?> = run(composer) { rememberUpdatedState(value) }

    /** Updater.set: applies [value] to the current node through [setter] when it changed. */
    @JvmStatic
    fun updateNode(setter: Function2<Nothing, Nothing, Any?>, composer: Composer, value: Any?) = ComposeUtils.updateNode(setter, composer, value)

    /** CompositionLocalProvider(provided) { content }. */
    @JvmStatic
    fun provideLocal(provided: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        // content arrives untyped and is cast back to a composable body before it is provided.
        val body = content as @Composable () -> Unit
        run(composer) { CompositionLocalProvider(provided, body) }
    }

    /** CompositionLocalProvider(*provided) { content }. */
    @JvmStatic
    fun provideLocals(provided: Array<out ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) {
        val body = content as @Composable () -> Unit
        // The body is passed by name because it comes after the vararg of provided values.
        run(composer) { CompositionLocalProvider(*provided, content = body) }
    }

    /** stateFlow.collectAsState(). */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> = run(composer) { flow.collectAsState() }

    /** The coroutine scope of the composition (createCompositionCoroutineScope, as rememberCoroutineScope builds it). */
    @JvmStatic
    fun createCompositionCoroutineScope(composer: Composer): CoroutineScope = ComposeUtils.createCoroutineScope(composer)

    /** SideEffect(effect). */
    @JvmStatic
    fun sideEffect(effect: Function0<*>, composer: Composer) {
        // The effect runs after each successful composition of this call, not during it.
        run(composer) { SideEffect { effect.invoke() } }
    }
}
