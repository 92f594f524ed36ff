/*
 * Gives ServiceHolder, the screen's media chooser, the name MediaChooser in this package.
 */
package app.support2

typealias MediaChooser = ServiceHolder
