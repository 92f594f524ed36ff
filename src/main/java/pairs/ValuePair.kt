/*
 * Gives kotlin.Pair a second name with the same type parameters.
 */
package pairs

typealias ValuePair<A, B> = Pair<A, B>
