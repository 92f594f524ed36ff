/*
 * Gives app.zoom.FinishedState the shorter name Finished within this package.
 */
package progress

typealias Finished = app.zoom.FinishedState
