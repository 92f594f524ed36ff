package Y

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** R8 name of the structural equality policy: `S.D` is the policy object itself. */
object S {
    @JvmField
    val D: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
