package tasks

/** A Play services Task under an invented name. */
typealias TaskBuilder = com.google.android.gms.tasks.Task<*>
