/*
 * Makes stage.LayoutParams another name for the type app.stage.LayoutParams.
 */
package stage

typealias LayoutParams = app.stage.LayoutParams
