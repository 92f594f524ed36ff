@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

/** The remembered holder of a composition's coroutine scope (rememberCoroutineScope's). */
internal typealias ScopeHolder = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
