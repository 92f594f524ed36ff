package app.fontstate

/** A download still in progress. */
typealias PendingState = app.util.Result.Progress
