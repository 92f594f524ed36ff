package app.download

/** A download in progress, with its percentage. */
typealias Progress = app.util.Result.Progress
