@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

/** The remembered holder of a composition's coroutine scope (see ScopeHolder). */
internal typealias CoroutineScopeHolder = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
