/*
 * Gives the shared colour values type a name in the editor UI package.
 */
package app.editor.ui

typealias ColorValues = app.colors.ColorValues
