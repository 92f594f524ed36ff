package services

/** The id of a piece of work and its generation (WorkManager's WorkGenerationalId). */
typealias WorkKey = androidx.work.impl.model.WorkGenerationalId
