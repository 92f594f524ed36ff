package j0

/** R8 name of androidx.compose.runtime.snapshots.SnapshotStateList, used raw. */
typealias q_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
