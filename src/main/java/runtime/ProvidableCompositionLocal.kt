package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.compositionLocalOf

/** androidx.compose.runtime.ProvidableCompositionLocal under its invented package name, used raw. */
typealias ProvidableCompositionLocal = androidx.compose.runtime.ProvidableCompositionLocal<Any?>

/**
 * `ProvidableCompositionLocal(defaultFactory, policy)`: the dynamic composition local that
 * compositionLocalOf(policy, defaultFactory) builds.
 */
@Suppress("UNCHECKED_CAST")
fun ProvidableCompositionLocal(defaultFactory: () -> Any?, policy: SnapshotMutationPolicy<*>): ProvidableCompositionLocal =
    compositionLocalOf(policy as SnapshotMutationPolicy<Any?>, defaultFactory)
