package work

import androidx.work.impl.model.WorkGenerationalId
/** Hears that a piece of work has run (WorkManager's ExecutionListener). */
typealias ExecutionListener = androidx.work.impl.ExecutionListener

/** Tells the listener that the work [id] has run; the id must be known. */
fun ExecutionListener.onExecuted(id: WorkGenerationalId?, needsReschedule: Boolean) {
    onExecuted(checkNotNull(id), needsReschedule)
}
