/*
 * Another name for app.media.CallbackAction; both names denote one class.
 */
package app.action

typealias UnitAction = app.media.CallbackAction
