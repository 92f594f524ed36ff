package trackers

/** Tracks the state of one constraint (WorkManager's ConstraintTracker). */
typealias StateTracker = androidx.work.impl.constraints.trackers.ConstraintTracker<Any?>
