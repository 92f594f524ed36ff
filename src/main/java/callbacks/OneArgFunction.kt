/*
 * Names the shape of callbacks taking one untyped argument, returning anything.
 */
package callbacks

typealias OneArgFunction = (Any?) -> Any?
