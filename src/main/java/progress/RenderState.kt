/*
 * Lets this package refer to app.zoom.ProgressState as RenderState.
 */
package progress

typealias RenderState = app.zoom.ProgressState
