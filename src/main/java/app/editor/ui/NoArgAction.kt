/*
 * Names the editor UI's no-argument callback, whose result callers can ignore.
 */
package app.editor.ui

typealias NoArgAction = () -> Any?
