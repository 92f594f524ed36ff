package app.download

/** A download that finished successfully. */
typealias Completed = app.util.Result.Success
