/*
 * Names the shape of callbacks that take nothing and return anything.
 */
package callbacks

typealias NoArgAction = () -> Any?
