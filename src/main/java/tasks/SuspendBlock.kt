package tasks

/** The base of a compiled suspend lambda under an invented name (see we.i). */
typealias SuspendBlock = we.i
