/*
 * A second name for app.stage.LayoutParams under the layers package.
 */
package layers

typealias LayerParams = app.stage.LayoutParams
