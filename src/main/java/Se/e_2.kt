package Se

/**
 * R8 name of kotlinx.coroutines.internal.ContextScope (internal), the scope that
 * rememberCoroutineScope and CoroutineScope(context) build: its public type is CoroutineScope.
 */
typealias e_2 = kotlinx.coroutines.CoroutineScope
