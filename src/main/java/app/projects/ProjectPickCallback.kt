package app.projects

/** Told the two images picked for a new project (DispatchLambda kind 5). */
typealias ProjectPickCallback = app.scroll.DispatchLambda
