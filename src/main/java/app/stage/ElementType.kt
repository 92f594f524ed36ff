/*
 * Gives InputHandleMode a second name, ElementType, in this package.
 */
package app.stage

typealias ElementType = InputHandleMode
