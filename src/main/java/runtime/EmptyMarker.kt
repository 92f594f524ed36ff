package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Holder of the structural equality policy (both names stand for the same policy object). */
object EmptyMarker {
    @JvmField
    val structuralPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()

    @JvmField
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralPolicy
}
