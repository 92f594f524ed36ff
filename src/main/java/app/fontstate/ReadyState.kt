package app.fontstate

/** A download that finished successfully. */
typealias ReadyState = app.util.Result.Success
